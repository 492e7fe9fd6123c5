package com.app.readbook.bean;

/**
 * A WeChat profile sent to the service to log in.
 */
public class WXLoginReqUserInfo {
    /**
     * The class has setters only, and any field left unset stays null.
     */
    private String unionid;
    private String openid;
    private String nickname;

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
