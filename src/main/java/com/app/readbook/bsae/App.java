package com.app.readbook.bsae;

import android.app.Application;
import android.content.Context;

import com.app.readbook.bean.User;
import com.app.readbook.utils.AppUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * The application: keeps the application context for code that has no other, sets up the log,
 * and restores the logged-in user.
 */
public class App extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // The context is set first, because AppDatabase.getInstance() reaches it through
        // getAppContext().
        appContext = getApplicationContext();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // The user is restored only once the context is set; a stored user is re-applied, and
        // otherwise the stored login state is cleared.
        User user = AppUtils.getUserInfo();
        if (user != null) AppUtils.UpdataUserInfo(user);
        else AppUtils.clearUserInfo();
    }

    /**
     * This returns null until App.onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
