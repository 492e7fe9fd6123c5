/*
 * Collects a QQ profile to send when logging in. It has setters only and no getters, so its fields
 * are read only by whatever serializes it. Gender is an int code, not text, and the two figure
 * URLs and the two ids are passed on as given.
 */
package com.app.readbook.bean;

/**
 * A QQ profile sent to the service to log in.
 */
public class LoginReqUserInfo {
    private String nickname;
    private int gender_type;
    private String figureurl_2;
    private String figureurl_qq_2;
    private String unionid;
    private String openid;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender_type(int gender_type) {
        this.gender_type = gender_type;
    }

    public void setFigureurl_2(String figureurl_2) {
        this.figureurl_2 = figureurl_2;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
