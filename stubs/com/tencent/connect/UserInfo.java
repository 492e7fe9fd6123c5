package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Stand-in for the QQ sign-in SDK, which can't be had here: with no QQ app installed, login
 * reports an error, unless a test has named the account that signs in.
 */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (token.accessToken == null) {
            listener.onError(new UiError(-1, "not logged in", null));
            return;
        }
        try {
            // Empty avatars, gender_type 0; the SDK fetches real ones.
            listener.onComplete(new JSONObject().put("nickname", token.nickname).put("gender_type", 0)
                    .put("figureurl_qq_2", "").put("figureurl", ""));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
