package cn.jiguang.verifysdk.api;

import android.content.Context;

/*
 * Stand-in for the JVerification one-click login SDK, which is not available here: it reports
 * that one-click login is unavailable, so the app falls back to account login.
 */
public class JVerificationInterface {

    public static final int NOT_AVAILABLE = 2016;

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(NOT_AVAILABLE, "one-click login is not available");
    }

    public static boolean checkVerifyEnable(Context context) {
        // Always false; the SDK checks the mobile network.
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config, JVerifyUIConfig landscapeConfig) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        listener.onResult(NOT_AVAILABLE, "one-click login is not available", null);
    }
}
