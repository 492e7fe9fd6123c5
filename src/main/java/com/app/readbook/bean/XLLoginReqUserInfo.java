package com.app.readbook.bean;

/**
 * A Weibo profile sent to the service to log in.
 */
public class XLLoginReqUserInfo {
    /**
     * The class has setters only, and any field left unset stays null.
     */
    private String screen_name;
    private String openid;

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
