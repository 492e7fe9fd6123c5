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
public class UnionInfo {
    private final QQToken token;

    public UnionInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUnionId(IUiListener listener) {
        if (token.openId == null) {
            listener.onError(new UiError(-1, "not logged in", null));
            return;
        }
        try {
            // Made locally from the open id, not fetched from QQ.
            listener.onComplete(new JSONObject().put("unionid", "qq-" + token.openId).put("openid", token.openId));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
