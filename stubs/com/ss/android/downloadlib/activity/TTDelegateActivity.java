package com.ss.android.downloadlib.activity;

import android.app.Activity;

import unnamed.CallbackRegistry;

/*
 * Stand-in for the ad SDK's downloader, which is not rebuilt here (no ad, nothing to download):
 * its download record and its permission screen.
 */
public class TTDelegateActivity extends Activity {

    /**
     * Asks for the permissions, then answers the callback registered under key: done when all are
     * granted, else the first one refused. Here nothing is asked: what is granted already counts.
     */
    public static void requestPermission(String key, String[] permissions) {
        for (String permission : permissions) {
            if (!CallbackRegistry.hasPermission(permission)) {
                CallbackRegistry.invokeCallbackWithResult(key, permission);
                return;
            }
        }
        CallbackRegistry.invokeCallback(key);
    }
}
