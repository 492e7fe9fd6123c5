package cn.jiguang.verifysdk.api;

/*
 * Stand-in for the JVerification one-click login SDK, which is not available here: it reports
 * that one-click login is unavailable, so the app falls back to account login.
 */
public interface AuthPageEventListener {
    void onEvent(int code, String msg);
}
