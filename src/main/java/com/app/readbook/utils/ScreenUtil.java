package com.app.readbook.utils;

import com.app.readbook.bsae.App;

public class ScreenUtil {

    /**
     * dp to pixels on this device's screen, rounded.
     */
    public static int dp2px(float dp) {
        // For example, 10 dp at density 2.75 is 27.5 px, rounded to 28.
        return Math.round(dp * App.getAppContext().getResources().getDisplayMetrics().density);
    }
}
