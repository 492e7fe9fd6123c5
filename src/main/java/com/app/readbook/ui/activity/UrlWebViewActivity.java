/*
 * Shows a web page in a WebView, taking the title and address from the "titles" and "urls" intent
 * extras. Links followed inside the page load in the same view. A progress bar tracks loading and
 * hides once it reaches 100. The back key and the back image both close the screen.
 */
package com.app.readbook.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.readbook.R;

public class UrlWebViewActivity extends AppCompatActivity implements View.OnClickListener {

    public WebView webView;
    public ProgressBar progressBar;
    public TextView titleView;
    public ImageView backView;
    public String title;
    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url_webview);

        initWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loading stops, the content is replaced with an empty page and the web view is destroyed
        // with the activity.
        webView.stopLoading();
        webView.loadData("", "text/html", "utf-8");
        webView.destroy();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen rather than navigating the WebView history; other keys, such as
        // volume, get their usual handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void initWebView() {

        progressBar = findViewById(R.id.webview_progressbar);
        webView = findViewById(R.id.wv_url);
        titleView = findViewById(R.id.tv_title);
        backView = findViewById(R.id.iv_back);

        title = getIntent().getStringExtra("titles");
        url = getIntent().getStringExtra("urls");
        // WebChromeClient progress runs from 0 to 100, so this maximum lets newProgress be passed
        // to the bar unchanged.
        progressBar.setMax(100);
        titleView.setText(title);
        backView.setOnClickListener(this);

        // 链接在当前WebView内打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // The bar is made visible again for each followed link, because onProgressChanged
                // hides it at 100. Without this line it would stay hidden after the first page.
                progressBar.setVisibility(View.VISIBLE);
                return true;
            }
        });

        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Only an exact 100 hides the bar. Until then it stays visible, showing the last
                // value reported.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        webView.setWebChromeClient(wvcc);
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener. Any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
