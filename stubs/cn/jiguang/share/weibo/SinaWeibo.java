package cn.jiguang.share.weibo;

/*
 * Stand-in for the JShare sign-in SDK (WeChat, Weibo), which can't be had here: with no
 * platform app installed, authorization fails, unless a test has set the answer itself.
 */
public class SinaWeibo {
    public static final String Name = "SinaWeibo";
}
