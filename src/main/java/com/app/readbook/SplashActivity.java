/*
 * Launch screen that either asks for agreement to the terms or shows a splash ad before opening
 * MainActivity. onCreate reads the accepted flag, creates the ad loader and calls
 * showAgreementDialog. That method starts a phone-verification pre-login on every launch, whose
 * result is only logged. It then shows the agreement dialog on first use, or loads the splash ad.
 * Error, timeout, skip and time-over all end in jumpToMain. The onStop/onResume pair sends an
 * accepted user to main when they come back from an ad page.
 */
package com.app.readbook;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.app.readbook.ui.activity.MainActivity;
import com.app.readbook.ui.activity.UrlWebViewActivity;
import com.app.readbook.ui.views.AgreementDialog;
import com.app.readbook.utils.AppUtils;
import com.app.readbook.utils.QMUITouchableSpan;
import com.app.readbook.utils.SPUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.orhanobut.logger.Logger;

import unnamed.AdManagerHolder;

/**
 * 开屏页
 */
public class SplashActivity extends AppCompatActivity {


    /**
     * Read from the stored "isFirstUse" flag, which is true once the agreement was accepted.
     */
    public boolean agreementAccepted;

    /**
     * Holds the ad's view; jumpToMain empties it before finishing.
     */
    public FrameLayout mSplashContainer;

    /**
     * Code id sent with the splash ad request.
     */
    public String adCodeId = "YOUR_SPLASH_AD_CODE_ID";//开屏广告ID
    /**
     * Only the false case builds an AdSlot; when true, loadSplashAd is given a null slot.
     */
    public boolean mIsExpress = false;
    /**
     * Set once the activity stops after the agreement was accepted, so coming back from an ad
     * landing page goes straight to the main screen; a first launch comes back to its dialog.
     */
    public boolean mForceGoMain;
    /**
     * Must be created before showAgreementDialog, because that can call loadSplashAd at once.
     */
    public TTAdNative mTTAdNative;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);

        // The agree button stores true under this key, so true here means the terms were accepted.
        // The field is read only here, not after the dialog.
        agreementAccepted = SPUtils.getInstance().getBoolean("isFirstUse");

        //创建TTAdNative对象，用于调用广告请求接口
        mTTAdNative = AdManagerHolder.get().createAdNative(this);
        showAgreementDialog();

    }

    /**
     * 加载开屏广告
     */
    public final void loadSplashAd() {
        //创建广告请求参数AdSlot
        AdSlot adSlot = null;
        if (!mIsExpress) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(adCodeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }


        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // A failed load still moves on, so the user is not left on a blank splash.
            @Override
            public void onError(int code, String message) {
                jumpToMain();
            }

            // Fires when no ad arrives within the 3000 ms passed as the last argument.
            @Override
            public void onTimeout() {
                jumpToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {

                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // Attaches the ad only while the activity is alive; otherwise it goes straight to
                // main. The interaction listener is set in both cases.
                if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    //把图片添加到container中
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    jumpToMain();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    // Skipping and the countdown ending (next method) both leave for main.
                    @Override
                    public void onAdSkip() {

                        jumpToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        jumpToMain();
                    }
                });
                // 下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        public boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });

                }


            }
        }, 3000);

    }

    @Override
    public void onStop() {
        super.onStop();

        // Copies the flag on every stop, for example when an ad or web page covers the screen. On
        // a first launch it stays false, so returning shows the dialog again.
        mForceGoMain = agreementAccepted;
    }

    @Override
    public void onResume() {
        //判断是否该跳转到主界面
        if (mForceGoMain) {
            jumpToMain();
        }
        super.onResume();
    }

    /**
     * 首次使用时显示协议弹窗，否则加载开屏广告
     *
     */
    public final void showAgreementDialog() {
        // Pre-login with a 5000 ms timeout. It runs whether or not the terms are accepted.
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String message) {
                Logger.d("app", "[" + code + "]message=" + message);
            }
        });

        if (!agreementAccepted) {
            // Each of the two bracketed titles appears once here; buildAgreementText makes every
            // occurrence clickable.
            String tips = "  感谢您信任并使用" + AppUtils.getAppName(this) + "!" +
                    "在您使用前请仔细阅读《用户协议》和《隐私政策》的条款内容!  " + AppUtils.getAppName(this) +
                    "将严格遵守相关法律法规收集使用您的个人信息，以便为您提供更好的服务，" +
                    AppUtils.getAppName(this) + "将严格保护您的个人信息。如您已经阅读并同意用户协议和隐私政策的相关服务说明，请点击下方同意并继续按钮开始使用吧";
            SpannableString spStr = buildAgreementText(tips);
            AgreementDialog mAgreementDialog = new AgreementDialog(this, spStr, null, "温馨提示");
            mAgreementDialog.setBtName("同意", "不同意").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.btn_agree:
                            // Saving the flag makes later launches skip the dialog and load an ad.
                            // This launch goes straight to main without one.
                            SPUtils.getInstance().put("isFirstUse", true);
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                            break;
                        case R.id.btn_disagree:
                            // Nothing is stored, so the dialog appears again on the next launch.
                            finish();
                            break;
                    }
                }
            }).show();
        } else {
            loadSplashAd();
        }
    }

    /**
     * Scans tips for every occurrence of each bracketed title and attaches a touchable span that
     * opens the matching web page. For example, "《用户协议》" is 6 characters long. Found at index 20,
     * it gets a span over 20–26, and the search resumes at 26. Each occurrence therefore gets one
     * span, and the loop ends when indexOf returns -1.
     */
    public final SpannableString buildAgreementText(String tips) {
        SpannableString spannableString = new SpannableString(tips);
        int userLen = "《用户协议》".length();
        int privacyLen = "《隐私政策》".length();
        int start = 0;
        while (true) {
            //用户协议
            start = tips.indexOf("《用户协议》", start);
            if (start > -1) {
                int end = start + userLen;
                QMUITouchableSpan privacyClickableSpan = new QMUITouchableSpan(getResources().getColor(R.color.app_color_blue_2), getResources().getColor(R.color.app_color_blue_2), getResources().getColor(R.color.app_color_description), getResources().getColor(R.color.app_color_description)) {
                    @Override
                    public void onSpanClick(View widget) {
                        openWebPage("http://www.novelsite.example/userserver.html", "《用户协议》");
                    }
                };
                // INCLUSIVE_EXCLUSIVE grows the span for text inserted at its start but not for
                // text inserted at its end.
                spannableString.setSpan(privacyClickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                start = end;
            } else {
                break;
            }
        }
        // The second title is searched from the beginning again.
        start = 0;
        while (true) {
            //隐私政策
            start = tips.indexOf("《隐私政策》", start);
            if (start > -1) {
                int end = start + privacyLen;
                QMUITouchableSpan privacyClickableSpan = new QMUITouchableSpan(getResources().getColor(R.color.app_color_blue_2), getResources().getColor(R.color.app_color_blue_2), getResources().getColor(R.color.app_color_description), getResources().getColor(R.color.app_color_description)) {
                    @Override
                    public void onSpanClick(View widget) {
                        openWebPage("https://www.novelsite.example/privacy.html", "《隐私政策》");

                    }
                };
                spannableString.setSpan(privacyClickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                start = end;
            } else {
                break;
            }
        }
        return spannableString;
    }

    /**
     * finish() takes the splash off the back stack, so pressing back in main does not return here.
     */
    public final void jumpToMain() {
        startActivity(new Intent(this, MainActivity.class));

        mSplashContainer.removeAllViews();
        finish();

    }

    /**
     * Passes the title and URL under the extras keys "titles" and "urls". Opening it stops this
     * activity, which triggers the onStop logic above.
     */
    public final void openWebPage(String url, String title) {

        Intent intent = new Intent(this, UrlWebViewActivity.class);
        intent.putExtra("titles", title);
        intent.putExtra("urls", url);
        startActivity(intent);
    }
}
