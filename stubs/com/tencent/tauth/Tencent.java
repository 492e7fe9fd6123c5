package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/*
 * Stand-in for the QQ sign-in SDK, which can't be had here: with no QQ app installed, login
 * reports an error, unless a test has named the account that signs in.
 */
public class Tencent {

    private static String answerOpenId;
    private static String answerNickname;

    private final QQToken token = new QQToken();

    /** For tests: the next login signs in this QQ account. */
    public static void answerNextLogin(String openId, String nickname) {
        answerOpenId = openId;
        answerNickname = nickname;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return token.accessToken != null && token.openId != null;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        if (answerOpenId == null) {
            listener.onError(new UiError(-1, "QQ is not installed", null));
            return;
        }
        token.nickname = answerNickname;
        JSONObject response = new JSONObject();
        try {
            response.put("access_token", UUID.randomUUID().toString());
            response.put("openid", answerOpenId);
            response.put("expires_in", "7776000");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answerOpenId = null;
        answerNickname = null;
        listener.onComplete(response);
    }

    public void logout(Context context) {
        token.accessToken = null;
        token.openId = null;
    }

    public QQToken getQQToken() {
        return token;
    }

    /**
     * expiresIn is ignored, so a session never expires here, unlike the QQ SDK's token.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        token.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        token.openId = openId;
    }

    /** Login answers come straight to the listener here, never through an activity result. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static void handleResultData(Intent data, IUiListener listener) {
    }
}
