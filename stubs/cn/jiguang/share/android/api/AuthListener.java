package cn.jiguang.share.android.api;

import cn.jiguang.share.android.model.BaseResponseInfo;

/*
 * Stand-in for the JShare sign-in SDK (WeChat, Weibo), which can't be had here: with no
 * platform app installed, authorization fails, unless a test has set the answer itself.
 */
public interface AuthListener {
    void onComplete(Platform platform, int action, BaseResponseInfo data);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
