package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/*
 * Stand-in for the JVerification one-click login SDK, which is not available here: it reports
 * that one-click login is unavailable, so the app falls back to account login.
 */
public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
