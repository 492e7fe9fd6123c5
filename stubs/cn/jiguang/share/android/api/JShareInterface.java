package cn.jiguang.share.android.api;

import cn.jiguang.share.android.model.AccessTokenInfo;

/*
 * Stand-in for the JShare sign-in SDK (WeChat, Weibo), which can't be had here: with no
 * platform app installed, authorization fails, unless a test has set the answer itself.
 */
public class JShareInterface {

    /** Action code of an authorization. */
    public static final int ACTION_AUTHORIZING = 1;

    private static String answerPlatform;
    private static String answerOriginData;

    /** For tests: the next authorization on this platform succeeds with this token data. */
    public static void answerNextAuthorize(String platformName, String originData) {
        answerPlatform = platformName;
        answerOriginData = originData;
    }

    public static void authorize(String platformName, AuthListener listener) {
        Platform platform = new Platform(platformName);
        if (platformName.equals(answerPlatform)) {
            String originData = answerOriginData;
            answerPlatform = null;
            answerOriginData = null;
            listener.onComplete(platform, ACTION_AUTHORIZING, new AccessTokenInfo(originData));
        } else {
            listener.onError(platform, ACTION_AUTHORIZING, -1, new IllegalStateException(platformName + " is not installed"));
        }
    }
}
