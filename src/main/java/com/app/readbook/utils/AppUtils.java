package com.app.readbook.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.app.readbook.bean.User;
import com.app.readbook.bsae.App;

import unnamed.UserSession;

public class AppUtils {

    /**
     * Keeps the user under "user_info" and makes it the session's user.
     */
    public static void UpdataUserInfo(User user) {
        SPUtils.getInstance().put("user_info", user);
        UserSession.user = user;
        UserSession.userId = user.user_id;
        UserSession.account = user.user_account;
        UserSession.token = user.token;
    }

    public static User getUserInfo() {
        return SPUtils.getInstance().getObject("user_info", User.class);
    }

    public static void clearUserInfo() {
        SPUtils.getInstance().remove("user_info");
        UserSession.user = null;
        UserSession.userId = null;
        UserSession.account = null;
        UserSession.token = null;
    }

    public static int getColor(int colorRes) {
        return App.getAppContext().getResources().getColor(colorRes);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
