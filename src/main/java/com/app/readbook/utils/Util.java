package com.app.readbook.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Util {

    /**
     * An account name is 6 to 12 letters or digits.
     */
    public static boolean usernameValid(String name) {
        // matches tests the whole string, so no other characters pass. null gives false.
        return name != null && name.matches("[A-Za-z0-9]{6,12}");
    }

    /**
     * A unix time in seconds, as text, shown as a date and time.
     */
    public static String stampToDate(String stamp) {
        // Seconds times 1000 gives milliseconds. The time zone is the device's default;
        // Locale.CHINA only sets the formatting.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(stamp) * 1000L));
    }
}
