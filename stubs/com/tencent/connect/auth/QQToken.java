package com.tencent.connect.auth;

/*
 * Stand-in for the QQ sign-in SDK, which can't be had here: with no QQ app installed, login
 * reports an error, unless a test has named the account that signs in.
 */
public class QQToken {
    public String accessToken;
    public String openId;
    public String nickname;
}
