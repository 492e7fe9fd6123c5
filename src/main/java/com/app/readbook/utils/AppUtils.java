package com.app.readbook.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.app.readbook.bean.User;
import com.app.readbook.bsae.App;
import com.app.readbook.database.AppDatabase;

import unnamed.ReadRecord;
import unnamed.UserSession;

public class AppUtils {

    /**
     * Keeps the user under "user_info" and makes it the session's user.
     */
    public static void UpdataUserInfo(User user) {
        // The user is stored as JSON, so getUserInfo returns it after a restart. The session
        // fields live in memory only. user must not be null.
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
        // Clears both the stored copy and the session.
        SPUtils.getInstance().remove("user_info");
        UserSession.user = null;
        UserSession.userId = null;
        UserSession.account = null;
        UserSession.token = null;
    }

    /**
     * The chapter to open a book at: where it was last read here, else the given chapter (0 when
     * there is none, for the first chapter).
     */
    public static long getHistoryBook(String bookId, String chapterId) {
        // bookId must be integer text. A bad bookId throws here, since only the chapterId parse is
        // caught.
        ReadRecord record = AppDatabase.getInstance().getReadHistoryDao().getRecord(Integer.parseInt(bookId));
        if (record != null) return record.chapterId;
        try {
            // A null or non-numeric chapterId falls to 0.
            return Long.parseLong(chapterId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A count in units of ten thousand with one decimal, e.g. "123456" gives "12.3".
     */
    public static String ToWan(String count) {
        // Locale.US keeps the decimal mark a dot on every device. count must parse as a long. For
        // example, 125000 gives "12.5".
        return String.format(java.util.Locale.US, "%.1f", Long.parseLong(count) / 10000f);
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
            // An unknown package gives "".
            return "";
        }
    }
}
