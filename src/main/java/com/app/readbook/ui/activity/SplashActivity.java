/*
 * Launch screen with no layout of its own. It starts a JVerification pre-login, then either shows
 * an agreement dialog or goes straight to MainActivity. The stored boolean under "isFirstUse"
 * decides which: the dialog appears only while it is false. Agreeing writes true before
 * MainActivity starts, so later launches skip the dialog. The dialog text gets clickable spans
 * over each occurrence of two fixed title strings, and a click opens the matching page in
 * UrlWebViewActivity.
 */
package com.app.readbook.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.app.readbook.R;
import com.app.readbook.ui.views.AgreementDialog;
import com.app.readbook.utils.AppUtils;
import com.app.readbook.utils.QMUITouchableSpan;
import com.app.readbook.utils.SPUtils;
import com.orhanobut.logger.Logger;

public class SplashActivity extends FragmentActivity {
    /**
     * Loaded from SPUtils in onCreate. It is true once the agree button has stored it, and it
     * selects dialog or direct start.
     */
    public boolean agreementAccepted;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        agreementAccepted = SPUtils.getInstance().getBoolean("isFirstUse");
        showAgreementDialog();
    }


    public final void showAgreementDialog() {
        // The pre-login runs on every launch, whatever the agreement state, with a 5000 ms
        // timeout. Its result is only logged and never gates navigation.
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String content) {
                Logger.d("app", "[" + code + "]message=" + content);
            }
        });

        if (!agreementAccepted) {
            new AgreementDialog(SplashActivity.this,buildAgreementText(
                    "  \u611f\u8c22\u60a8\u4fe1\u4efb\u5e76\u4f7f\u7528"+ AppUtils.getAppName(this)+"!\u5728\u60a8\u4f7f\u7528\u524d\u8bf7\u4ed4\u7ec6\u9605\u8bfb\u300a\u7528\u6237\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b\u7684\u6761\u6b3e\u5185\u5bb9!  "+
                            AppUtils.getAppName(this)+"\u5c06\u4e25\u683c\u9075\u5b88\u76f8\u5173\u6cd5\u5f8b\u6cd5\u89c4\u6536\u96c6\u4f7f\u7528\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u4ee5\u4fbf\u4e3a\u60a8\u63d0\u4f9b\u66f4\u597d\u7684\u670d\u52a1\uff0c"+
                            AppUtils.getAppName(this)+"\u5c06\u4e25\u683c\u4fdd\u62a4\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u3002\u5982\u60a8\u5df2\u7ecf\u9605\u8bfb\u5e76\u540c\u610f\u7528\u6237\u534f\u8bae\u548c\u9690\u79c1\u653f\u7b56\u7684\u76f8\u5173\u670d\u52a1\u8bf4\u660e\uff0c" +
                    "\u8bf7\u70b9\u51fb\u4e0b\u65b9\u540c\u610f\u5e76\u7ee7\u7eed\u6309\u94ae\u5f00\u59cb\u4f7f\u7528\u5427"),null,"\u6e29\u99a8\u63d0\u793a").setBtName("\u540c\u610f", "\u4e0d\u540c\u610f").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        // Disagreeing finishes without storing anything, so the dialog appears
                        // again on the next launch.
                        case R.id.btn_disagree://不同意
                            finish();
                            break;
                        case R.id.btn_agree://同意
                            // The flag is written before MainActivity starts, so the next launch
                            // reads true and calls goToMain directly.
                            SPUtils.getInstance().put("isFirstUse",true);
                            startActivity(new Intent(SplashActivity.this,MainActivity.class));
                            finish();
                            break;
                    }
                }
            }).show();
        } else {
           goToMain();
        }
    }

    public final void goToMain() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 指定标题内容 打开webview页面
     */
    public final void openUrlPage(String url, String title) {
        Intent intent = new Intent(this, UrlWebViewActivity.class);
        intent.putExtra("titles", title);
        intent.putExtra("urls", url);
        startActivity(intent);
    }
    /**
     * Wraps every occurrence of each title in info, not just the first, in its own clickable span.
     * The two titles open different pages.
     */
    public final SpannableString buildAgreementText(String info) {
        SpannableString spannableString = new SpannableString(info);
        final String agreementTitle = "\u300a\u7528\u6237\u534f\u8bae\u300b";
        int startIndex = info.indexOf(agreementTitle);
        int end = 0;
        while (startIndex > -1) {
            end = startIndex + agreementTitle.length();
            spannableString.setSpan(new QMUITouchableSpan(getResources().getColor(R.color.list_text), getResources().getColor(R.color.list_text),
                    getResources().getColor(R.color.white), getResources().getColor(R.color.white)) {
                @Override
                public void onSpanClick(View widget) {
                    openUrlPage("http://www.bookapp.example/userserver.html", "\u300a\u7528\u6237\u534f\u8bae\u300b");
                }
            }, startIndex, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Searching again from the end of the match avoids finding the same occurrence twice,
            // and indexOf returns -1 when none remain, ending the loop. Example: a title of length
            // 6 found at 10 gets a span over 10 to 16, and the next search starts at 16.
            startIndex = info.indexOf(agreementTitle, startIndex + agreementTitle.length());
        }
        final String privacyTitle = "\u300a\u9690\u79c1\u653f\u7b56\u300b";
        startIndex = info.indexOf(privacyTitle);
        end = 0;
        while (startIndex > -1) {
            end = startIndex + privacyTitle.length();
            spannableString.setSpan(new QMUITouchableSpan(getResources().getColor(R.color.list_text), getResources().getColor(R.color.list_text),
                    getResources().getColor(R.color.white), getResources().getColor(R.color.white)) {
                @Override
                public void onSpanClick(View widget) {
                    openUrlPage("https://www.bookapp.example/privacy.html", "\u300a\u9690\u79c1\u653f\u7b56\u300b");
                }
            }, startIndex, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Same scan as above for the second title, restarting from index 0 of info.
            startIndex = info.indexOf(privacyTitle, startIndex + privacyTitle.length());
        }
        return spannableString;
    }
}
