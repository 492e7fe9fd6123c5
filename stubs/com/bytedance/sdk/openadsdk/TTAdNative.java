package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in for the Pangle ad SDK, which is not rebuilt here: it serves no ad, so a splash screen
 * that asks for one moves on.
 */
public class TTAdNative {

    public static final int NO_AD = 20001;

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    /** Answers on the main thread, as the SDK does, that there is no ad. */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        // timeout is ignored; onTimeout never comes.
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_AD, "no ad"));
    }
}
