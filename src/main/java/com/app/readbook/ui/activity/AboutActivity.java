/*
 * Shows the app's name and version and links to the privacy policy and the user agreement.
 * onCreate sets the layout and then calls initViews, which finds the views, makes this activity
 * their click listener and fills in the name and version from AppUtils. onClick then either closes
 * the screen or opens a web page through openWebPage.
 */
package com.app.readbook.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.readbook.R;
import com.app.readbook.utils.AppUtils;

/**
 * 关于我们
 */
public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView tvAppName;
    public TextView tvVersion;
    public TextView tvPrivacy;
    public TextView tvUserAgreement;
    public LinearLayout llBack;


    /**
     * Hands the address and the title to UrlWebViewActivity under the extras keys "urls" and
     * "titles".
     */
    public final void openWebPage(String url, String title) {
        Intent intent = new Intent(this, UrlWebViewActivity.class);
        intent.putExtra("titles", title);
        intent.putExtra("urls", url);
        startActivity(intent);
    }

    /**
     * findViewById only finds these views once setContentView has run, so this must be called
     * after it in onCreate.
     */
    public final void initViews() {
        tvAppName = findViewById(R.id.tvAppName);
        tvVersion = findViewById(R.id.tvVersion);
        tvPrivacy = findViewById(R.id.tvPrivacy);
        tvUserAgreement = findViewById(R.id.tvUserAgreement);
        llBack = findViewById(R.id.llBack);
        llBack.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        tvUserAgreement.setOnClickListener(this);
        tvAppName.setText(AppUtils.getAppName(getApplicationContext()));
        tvVersion.setText(AppUtils.getAppVersionName(getApplicationContext()));
    }

    @Override
    public void onClick(View view) {
        // Each id here belongs to one of the three views that initViews gives this listener. The
        // privacy page is requested over https and the agreement over http.
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.tvPrivacy:
                //隐私政策
                openWebPage("https://www.readsite.example/privacy.html","《隐私政策》");
                break;
            case R.id.tvUserAgreement:
                //用户协议
                openWebPage("http://www.readsite.example/userserver.html","《用户协议》");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initViews();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back closes the screen; other keys, such as volume, get their usual handling.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        // Returning true marks Back as handled, so the default back behaviour does not also run.
        return true;
    }

}
