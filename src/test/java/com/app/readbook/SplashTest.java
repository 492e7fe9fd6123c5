/*
 * Checks the splash screen's first-run agreement dialog and its later runs under Robolectric, with
 * TestSupport.useService called before each test. The dialog is reached as the latest one shown.
 * Outcomes are read from the isFirstUse preference, the next started activity and whether the
 * splash is finishing.
 */
package com.app.readbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;

import com.app.readbook.ui.activity.MainActivity;
import com.app.readbook.ui.activity.UrlWebViewActivity;
import com.app.readbook.utils.QMUITouchableSpan;
import com.app.readbook.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.useService();
    }

    @Test
    public void firstRunAgreeSavesTheFlagAndOpensTheMainScreen() {
        // setup takes the splash to resumed, by which point the agreement dialog is expected to be
        // showing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_agree).performClick();

        // Agreeing must store isFirstUse as true, start the main screen and finish the splash.
        assertTrue(SPUtils.getInstance().getBoolean("isFirstUse"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesAndTheDialogComesBackNextTime() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(splash.isFinishing());
        // Disagreeing leaves the flag false and starts nothing, so the fresh splash built below
        // shows the dialog again.
        assertFalse(SPUtils.getInstance().getBoolean("isFirstUse"));
        assertNull(shadowOf(splash).getNextStartedActivity());

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theAgreementLinksOpenTheWebPageScreen() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content);
        // The agreement text carries exactly two touchable spans; the first opens the web page
        // screen with the agreement title in its titles extra.
        QMUITouchableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), QMUITouchableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(UrlWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("《用户协议》", page.getStringExtra("titles"));
        // back from the page, the agreement is still asked for
        controller.pause().stop().restart().start().resume();
        // After the full pause-to-resume round trip, no further activity has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laterRunsAskForAnAdAndWithNoneGoOnToTheMainScreen() throws Exception {
        // With the flag already set, no dialog appears, and the splash goes on to the main screen
        // by itself.
        SPUtils.getInstance().put("isFirstUse", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Finishing depends on the service reply, so the test waits for it instead of asserting at
        // once.
        TestSupport.waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The splash class in the ui.activity package is checked as well: with the flag set, it is
        // already finishing after setup and has started the main screen.
        com.app.readbook.ui.activity.SplashActivity second =
                Robolectric.buildActivity(com.app.readbook.ui.activity.SplashActivity.class).setup().get();
        assertTrue(second.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
