/*
 * Checks that UrlWebViewActivity takes its title and address from the "titles" and "urls" extras,
 * shows the title in tv_title, loads the address into its WebView, and finishes when the back icon
 * is clicked.
 */
package com.app.readbook.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.app.readbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UrlWebViewActivityTest {

    @Test
    public void showsTheTitleAndLoadsTheUrlAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlWebViewActivity.class)
                .putExtra("titles", "用户协议")
                .putExtra("urls", "http://127.0.0.1/agreement.html");
        ActivityController<UrlWebViewActivity> controller =
                Robolectric.buildActivity(UrlWebViewActivity.class, intent).setup();
        UrlWebViewActivity activity = controller.get();

        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // ShadowWebView records the last URL handed to the WebView, so the load can be checked
        // without any network access.
        ShadowWebView webView = shadowOf(activity.webView);
        assertEquals("http://127.0.0.1/agreement.html", webView.getLastLoadedUrl());

        // Clicking iv_back must put the activity into the finishing state.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
