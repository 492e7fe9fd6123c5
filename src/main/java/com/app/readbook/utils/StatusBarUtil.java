package com.app.readbook.utils;

import android.app.Activity;
import android.graphics.Color;

/**
 * Colours of the system status bar.
 */
public class StatusBarUtil {

    /**
     * The status bar takes the given colour (an ARGB value).
     */
    public static void setColorNoTranslucent(Activity activity, int color) {
        // This shows only when the window draws system bar backgrounds and the status bar isn't
        // translucent.
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * The status bar takes the colour of the given colour resource.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        setColorNoTranslucent(activity, activity.getResources().getColor(colorRes));
    }

    /**
     * No coloured bar is drawn behind the status bar: the screen's own head shows through.
     */
    public static void hideFakeStatusBarView(Activity activity) {
        // What shows through depends on the content reaching under the status bar.
        setColorNoTranslucent(activity, Color.TRANSPARENT);
    }
}
