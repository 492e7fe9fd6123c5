package cn.jiguang.share.android.api;

/*
 * Stand-in for the JShare sign-in SDK (WeChat, Weibo), which can't be had here: with no
 * platform app installed, authorization fails, unless a test has set the answer itself.
 */
public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
