/*
 * Drives the account-side screens under Robolectric against the novel service that TestSupport
 * points the API client at: the My tab, settings (logout, cache clearing), recharge and payment
 * records, reading history, consumption records, the push receiver and the about page. Each test
 * builds activities with Robolectric, acts on their public views directly, and relies on
 * TestSupport.waitFor to pump the main looper until answers arriving on other threads have landed.
 * Login state lives in AppUtils and UserSession statics shared by every screen, so tests that need
 * a user log in a fresh account first. Several tests end by clearing the user and refreshing, to
 * check that old rows go and the no-data picture shows.
 */
package com.app.readbook.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.readbook.TestSupport;
import com.app.readbook.bean.User;
import com.app.readbook.push.PushMessageReceiver;
import com.app.readbook.ui.fragment.MyFragment;
import com.app.readbook.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import unnamed.ApiClient;
import unnamed.PushResultHandler;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each starts with ApiConfig.baseUrl set to the address
        // returned by NovelService.start().
        TestSupport.useService();
    }

    @Test
    public void logoutClearsTheUserAndTheMyTabShowsLoggedOut() throws Exception {
        // A fresh account gives the My tab a user to show and keeps this test's data apart from
        // other tests sharing the service.
        TestSupport.loginNewUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigationMy.performClick();
        MyFragment my = main.myFragment;
        // Waiting until the fragment is attached and shows its logged-in block makes the later
        // switch to llUser a change caused by the logout, not the starting state.
        TestSupport.waitFor(() -> my.isAdded() && my.rlUser.getVisibility() == View.VISIBLE);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The click alone must clear both the stored user and the static token, since both are
        // checked with no wait; the My fragment of the still-live MainActivity then changes on its
        // own.
        setting.rl_logout.performClick();
        assertNull(AppUtils.getUserInfo());
        assertNull(UserSession.token);
        TestSupport.waitFor(() -> my.llUser.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, my.rlUser.getVisibility());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        // A file inside a subfolder shows that clearing is recursive: list() returning 0 entries
        // afterwards means the images folder went too, not just top-level files.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/cover.jpg");
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.rl_clear.performClick();
        assertFalse(cached.exists());
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().list().length);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeListsTheOptionsAndAPaymentWithNoWalletStaysUnpaid() throws Exception {
        // The user is kept so its id and token can query the payment records directly after the
        // failed payment.
        User user = TestSupport.loginNewUser();
        PayDetailActivity pay = Robolectric.buildActivity(PayDetailActivity.class).setup().get();
        // payList stays null until the service's recharge options arrive, so it marks that the
        // screen has loaded.
        TestSupport.waitFor(() -> pay.payList != null);
        assertEquals(5, pay.payList.size());
        // The second slot shows the second of the five options; a new account's balance label
        // reads "0".
        assertEquals(" ¥ 30", pay.nrl_2_tv2.getText().toString());
        assertEquals("3000 + 300", pay.nrl_2_tv1.getText().toString());
        assertEquals("0", pay.tv_user_price.getText().toString());

        pay.nrl_2.performClick();
        // Tapping the second slot sets giftId to 2.
        assertEquals(2, pay.giftId);
        pay.btn_pay.performClick();
        // With no wallet to pay from, the only sign of the attempt is the "支付失败" toast, so the
        // wait keys on it.
        TestSupport.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user.user_id);
        map.put("token", user.token);
        map.put("p", "1");
        // Asking the service directly shows the order was still recorded: one payment of "30" with
        // status "0", while both the stored balance and the label stay "0".
        var orders = ApiClient.getInstance().getService().getPayments(map).blockingFirst().getData().getPaylist();
        assertEquals(1, orders.size());
        assertEquals("0", orders.get(0).getStatus());
        assertEquals("30", orders.get(0).getMoney());
        assertEquals("0", AppUtils.getUserInfo().balance);
        assertEquals("0", pay.tv_user_price.getText().toString());

        // with fewer options from the service, a slot past them picks no option
        com.google.gson.JsonArray options = novelservice.NovelService.get().data.getAsJsonArray("recharge");
        // Removing index 4 leaves four options, so the fifth slot nrl_5 has none behind it and
        // giftId keeps 0; add in the finally appends the element, which puts it back at index 4
        // for later tests.
        com.google.gson.JsonElement last = options.remove(4);
        try {
            PayDetailActivity four = Robolectric.buildActivity(PayDetailActivity.class).setup().get();
            TestSupport.waitFor(() -> four.payList != null);
            four.nrl_5.performClick();
            assertEquals(0, four.giftId);
        } finally {
            options.add(last);
        }

        RecordTranslateActivity records = Robolectric.buildActivity(RecordTranslateActivity.class).setup().get();
        // The records screen lists the one unpaid order created above.
        TestSupport.waitFor(() -> records.payments != null && records.payments.size() == 1);
        // logged out, a refresh gets no records: the old row goes and the no-data picture shows
        AppUtils.clearUserInfo();
        // autoRefresh(0) starts the pull-to-refresh with no delay.
        records.rfh_layout.autoRefresh(0);
        TestSupport.waitFor(() -> records.iv_nodata.getVisibility() == View.VISIBLE);
    }

    @Test
    public void historyAppendsItsSecondPageAndOpensTheReader() throws Exception {
        User user = TestSupport.loginNewUser();
        // a new account has no history: the no-data picture shows
        BookHistoryActivity none = Robolectric.buildActivity(BookHistoryActivity.class).setup().get();
        // waitFor(() -> true) idles the main looper for one 50 ms slice and returns, giving the
        // first load time to finish.
        TestSupport.waitFor(() -> true);
        assertEquals(View.VISIBLE, none.iv_nodata.getVisibility());

        // Saves history for books 1 to 7; each chapter id is the book number followed by "002", so
        // book 7 gets "7002".
        for (int book = 1; book <= 7; book++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", user.user_id);
            map.put("token", user.token);
            map.put("book_id", "" + book);
            map.put("chapter_id", book + "002");
            ApiClient.getInstance().getService().saveHistory(map).blockingFirst();
        }
        // the screen that opened empty takes a later page that has entries
        none.loadMoreHistory();
        // Loading the next page on the screen that opened empty gives 2 entries: with seven saved
        // and five per first page, page two holds the last two.
        TestSupport.waitFor(() -> none.bookList.size() == 2);
        BookHistoryActivity history = Robolectric.buildActivity(BookHistoryActivity.class).setup().get();
        TestSupport.waitFor(() -> history.bookList != null && history.bookList.size() == 5);
        // Newest first: book 7 was saved last, so it heads the first page of five.
        assertEquals("7", history.bookList.get(0).getId());
        history.rfh_layout.autoLoadMore(0);
        // Loading more appends the remaining two, so the seventh row is the oldest, book 1.
        TestSupport.waitFor(() -> history.bookList.size() == 7);
        assertEquals("1", history.bookList.get(6).getId());

        history.openBook(history.bookList.get(0));
        Intent read = shadowOf(history).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // The reader gets chapterId as a long, 7002, parsed from the saved chapter string "7002".
        assertEquals(7002, read.getLongExtra("chapterId", 0));

        // logged out, a refresh gets no history: the old rows go and the no-data picture shows
        AppUtils.clearUserInfo();
        // resetAndLoad(false) reloads from the first page, now with no user.
        history.resetAndLoad(false);
        TestSupport.waitFor(() -> history.iv_nodata.getVisibility() == View.VISIBLE);
    }

    @Test
    public void consumptionRecordsListTheUsersPurchases() throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put("account", "reader01");
        map.put("pwd", "123456");
        // The seeded account reader01 already has two purchases on the service, so no setup calls
        // are needed.
        AppUtils.UpdataUserInfo(ApiClient.getInstance().getService().login(map).blockingFirst().getData());
        RecordListActivity records = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        TestSupport.waitFor(() -> records.costs != null && records.costs.size() == 2);
        assertEquals("第三章 出山", records.costs.get(0).getChapter_name());
        // logged out, a refresh gets no records: the old rows go and the no-data picture shows
        AppUtils.clearUserInfo();
        records.rfh_layout.autoRefresh(0);
        TestSupport.waitFor(() -> records.iv_nodata.getVisibility() == View.VISIBLE);
    }

    @Test
    public void anOpenedNotificationStartsTheMainScreenAndResultsReachTheHandler() {
        Intent opened = new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "新章节")
                .putExtra("cn.jpush.android.ALERT", "山河灯火更新了");
        new PushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);
        // Opening the notification starts MainActivity and forwards the JPush alert text as the
        // same extra.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("山河灯火更新了", started.getStringExtra("cn.jpush.android.ALERT"));

        JPushMessage result = new JPushMessage(3, 0, "reader01", Collections.emptySet(), null);
        // The alias operation result is stored by PushResultHandler under "alias"; the same object
        // comes back from getLatest.
        new PushMessageReceiver().onAliasOperatorResult(RuntimeEnvironment.getApplication(), result);
        assertEquals(result, PushResultHandler.getInstance().getLatest("alias"));
    }

    @Test
    public void aboutShowsTheAppAndItsLinksOpenTheWebPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("书友", about.tvAppName.getText().toString());
        assertEquals("1.0", about.tvVersion.getText().toString());
        // The privacy link opens UrlWebViewActivity.
        about.tvPrivacy.performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(UrlWebViewActivity.class.getName(), page.getComponent().getClassName());
    }
}
