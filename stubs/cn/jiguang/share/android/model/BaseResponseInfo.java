package cn.jiguang.share.android.model;

/*
 * Stand-in for the JShare sign-in SDK (WeChat, Weibo), which can't be had here: with no
 * platform app installed, authorization fails, unless a test has set the answer itself.
 */
public class BaseResponseInfo {
    private final String originData;

    public BaseResponseInfo(String originData) {
        this.originData = originData;
    }

    public String getOriginData() {
        return originData;
    }
}
