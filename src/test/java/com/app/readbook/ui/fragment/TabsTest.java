/*
 * Exercises the bottom tabs of MainActivity: the bookshelf for logged-in and logged-out users, the
 * category groups and their tabs, and the user page with its rows. It also covers sign-in through
 * startQqAuthorize and authorizeWithPlatform. Each test builds a fresh MainActivity, switches tab
 * through open, then polls with TestSupport.waitFor for data that arrives in the background from
 * the service set up in setUp. Tests that need a user create one with TestSupport.loginNewUser
 * before the activity starts.
 */
package com.app.readbook.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.readbook.TestSupport;
import com.app.readbook.bean.User;
import com.app.readbook.ui.activity.ClassificationListActivity;
import com.app.readbook.ui.activity.LoginActivity;
import com.app.readbook.ui.activity.MainActivity;
import com.app.readbook.ui.activity.ReadActivity;
import com.app.readbook.utils.AppUtils;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.wechat.Wechat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;

import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Reassigned by each test that uses it, so nothing carries over from one test to the next.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.useService();
    }

    /**
     * The fragment counts as open only once it is added and not hidden, so a tab switch that is
     * still pending keeps the wait going.
     */
    private void open(View tab, androidx.fragment.app.Fragment fragment) throws Exception {
        tab.performClick();
        TestSupport.waitFor(() -> fragment.isAdded() && !fragment.isHidden());
    }

    private static RecyclerView shelfList(BookShelfFragment shelf) {
        // rfRvShelf wraps the list; the inner RecyclerView holds the item views the tests click.
        return shelf.rfRvShelf.getRecyclerView();
    }

    @Test
    public void theShelfOfALoggedInUserListsItsBooksAndARemoveTakesOneOff() throws Exception {
        User user = TestSupport.loginNewUser();
        // Books 2 and 5 go onto the shelf straight through the service, blocking until each call
        // answers, so both are stored before the shelf first loads.
        for (String bookId : new String[]{"2", "5"}) {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", user.user_id);
            map.put("token", user.token);
            map.put("book_id", bookId);
            ApiClient.getInstance().getService().addToShelf(map).blockingFirst();
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BookShelfFragment shelf = main.bookShelfFragment;
        open(main.navigationBookshelf, shelf);
        TestSupport.waitFor(() -> shelf.shelfBooks != null && shelf.shelfBooks.size() == 2);
        // Measuring and laying out at 1080x1920 makes the RecyclerView create its item views;
        // without this, getChildAt(0) has nothing to return.
        shelfList(shelf).measure(0, 0);
        shelfList(shelf).layout(0, 0, 1080, 1920);
        assertEquals(View.GONE, shelf.emptyLayout.getVisibility());

        // a tap opens the reader at the book
        shelfList(shelf).getChildAt(0).performClick();
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());

        // A long click asks for confirmation; pressing the positive button removes that book,
        // leaving only the other one.
        shelfList(shelf).getChildAt(0).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> shelf.shelfBooks.size() == 1);
        assertEquals("长安十二时辰外传", shelf.shelfBooks.get(0).book_name);

        // taking the last one off leaves the empty shelf
        shelfList(shelf).measure(0, 0);
        // The list has changed, so it is laid out again before its first item view is used.
        shelfList(shelf).layout(0, 0, 1080, 1920);
        shelfList(shelf).getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> shelf.emptyLayout.getVisibility() == View.VISIBLE);
        // With no books left, the empty view shows and the list itself is hidden.
        assertEquals(View.GONE, shelf.rfRvShelf.getVisibility());
    }

    @Test
    public void aLoggedOutShelfShowsTheEmptyState() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(main.navigationBookshelf, main.bookShelfFragment);
        assertEquals(View.VISIBLE, main.bookShelfFragment.emptyLayout.getVisibility());
        // The empty shelf's button switches to the book city tab.
        main.bookShelfFragment.uploadButton.performClick();
        TestSupport.waitFor(() -> !main.bookCityFragment.isHidden());
    }

    @Test
    public void theCategoriesTabListsTheServicesGroupsAndOneOpensItsList() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ClassiFicationFragment groups = main.classificationFragment;
        open(main.navigationClassification, groups);
        // Three groups arrive for the first tab, the first named 玄幻.
        TestSupport.waitFor(() -> groups.groups.size() == 3);
        assertEquals("玄幻", groups.groups.get(0).getName());

        groups.hometoolbar.tab.getTabAt(1).select();
        // The size stays 3 across the reload, so the wait also checks the first name to know the
        // second tab's groups have replaced the first ones.
        TestSupport.waitFor(() -> groups.groups.size() == 3 && groups.groups.get(0).getName().equals("古言"));

        groups.recyclerView.measure(0, 0);
        groups.recyclerView.layout(0, 0, 1080, 1920);
        groups.recyclerView.getChildAt(0).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassificationListActivity.class.getName(), list.getComponent().getClassName());
        // The first group of the second tab opens its list with group_id "4".
        assertEquals("4", list.getStringExtra("group_id"));
    }

    @Test
    public void myTabShowsTheUsersNameAndBalance() throws Exception {
        User user = TestSupport.loginNewUser();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment my = main.myFragment;
        open(main.navigationMy, my);
        TestSupport.waitFor(() -> my.tvUsername.getText().toString().equals(user.nickname));
        // A new user shows a balance of "0" and the 普通会员 member type.
        assertEquals("0", my.tvBalance.getText().toString());
        assertEquals(View.VISIBLE, my.rlUser.getVisibility());
        assertEquals("普通会员", my.tvUserType.getText().toString());
    }

    @Test
    public void loggedOutTheLoginEntryOpensAccountLoginSinceOneClickLoginIsUnavailable() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment my = main.myFragment;
        open(main.navigationMy, my);
        assertEquals(View.VISIBLE, my.llUser.getVisibility());
        my.btLoging.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // a protected row asks for a login too
        my.llHistory.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aQqSignInLogsInThroughTheService() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment my = main.myFragment;
        open(main.navigationMy, my);
        // The queued openid and nickname are what the next login answers with; the stored account
        // is then expected to be "qq_qq-" followed by that openid.
        com.tencent.tauth.Tencent.answerNextLogin("qq-openid-7", "QQ书友");
        my.startQqAuthorize();
        TestSupport.waitFor(() -> AppUtils.getUserInfo() != null);
        assertEquals("qq_qq-qq-openid-7", AppUtils.getUserInfo().user_account);
        TestSupport.waitFor(() -> my.tvUsername.getText().toString().equals("QQ书友"));
    }

    @Test
    public void aWechatSignInLogsInWithoutTakingTheScopeForAName() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment my = main.myFragment;
        open(main.navigationMy, my);
        // The answer carries a scope value; the test requires the account to come from the unionid
        // and the nickname not to be taken from the scope.
        JShareInterface.answerNextAuthorize(Wechat.Name,
                "{\"access_token\":\"t1\",\"openid\":\"wx-open-3\",\"unionid\":\"wx-union-3\",\"scope\":\"snsapi_userinfo\"}");
        my.authorizeWithPlatform(Wechat.Name);
        TestSupport.waitFor(() -> AppUtils.getUserInfo() != null);
        assertTrue(AppUtils.getUserInfo().user_account.endsWith("wx-union-3"));
        assertNotEquals("snsapi_userinfo", AppUtils.getUserInfo().nickname);
    }

    @Test
    public void withNoQqAppTheSignInFails() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment my = main.myFragment;
        open(main.navigationMy, my);
        // No login answer was queued here, so the sign-in is expected to end with the 授权失败 toast
        // and no user stored.
        my.startQqAuthorize();
        TestSupport.waitFor(() -> "授权失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(AppUtils.getUserInfo() == null);
    }
}
