/*
 * Exercises the book-browsing screens: book lists with paging, the limited-free and category
 * lists, search, the ranking screen's tabs, and the book detail page with its shelf button,
 * recommendations, chapter menu and reader launch. Activities are built with Robolectric, several
 * from an intent carrying the extras they read, and service answers are awaited with
 * TestSupport.waitFor. Shelf tests log in a fresh account so its shelf starts empty. The last test
 * adds a book while logged in, then clears the stored user and checks that the detail page no
 * longer shows that book as added, which means the request carried no user fields.
 */
package com.app.readbook.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.app.readbook.TestSupport;
import com.app.readbook.bean.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class BookScreensTest {

    @Before
    public void setUp() throws Exception {
        // Points the API client at the service before each test.
        TestSupport.useService();
    }

    private static Intent intent(Class<?> screen) {
        // Builds an explicit intent for the screen so extras can be put on the intent Robolectric
        // hands to the activity.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void aBookListShowsTheFirstPageAndAppendsTheNext() throws Exception {
        BookListActivity list = Robolectric.buildActivity(BookListActivity.class,
                intent(BookListActivity.class).putExtra("name", 1).putExtra("type", 1)).setup().get();
        assertEquals("最新排行", list.tv_title.getText().toString());
        TestSupport.waitFor(() -> list.bookList.size() == 5);
        assertEquals("山河灯火", list.bookList.get(0).getName());

        // Loading more appends the next page, which holds one book, giving six.
        list.srlCgalList.autoLoadMore(0);
        TestSupport.waitFor(() -> list.bookList.size() == 6);
    }

    @Test
    public void theLimitedFreeListAndACategoryListShowTheirBooks() throws Exception {
        LimitedListActivity limited = Robolectric.buildActivity(LimitedListActivity.class).setup().get();
        // The limited-free list is null until loaded and then holds four books.
        TestSupport.waitFor(() -> limited.bookList != null && limited.bookList.size() == 4);
        // Each book's id must appear in the string of free ids.
        for (com.app.readbook.bean.Booklist b : limited.bookList) assertTrue("1,4,7,10".contains(b.getId()));

        ClassificationListActivity group = Robolectric.buildActivity(ClassificationListActivity.class,
                intent(ClassificationListActivity.class).putExtra("group_name", "历史").putExtra("group_id", "3")).setup().get();
        TestSupport.waitFor(() -> group.bookList.size() == 2);
        // finished books only: "大明匠人" is ongoing
        group.type_tablayout.getTabAt(2).select();
        TestSupport.waitFor(() -> group.bookList.size() == 1);
        assertEquals("长安十二时辰外传", group.bookList.get(0).getName());
    }

    @Test
    public void aSearchFindsTheBookWithTheWordAndAnEmptyKeywordSendsNothing() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // With an empty keyword nothing is sent: after a looper slice the list is still empty and
        // the refresh spinner is not running.
        search.edtContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor(() -> true);
        assertTrue(search.booklist.isEmpty());
        assertFalse(search.srlCgalList.isRefreshing());

        search.edtContent.setText("雾港");
        search.edtContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "雾港" matches one book, id "11".
        TestSupport.waitFor(() -> search.booklist.size() == 1);
        assertEquals("11", search.booklist.get(0).getId());
        search.recyclerView.measure(0, 0);
        // Measuring and laying out the RecyclerView makes it create row views, so its child count
        // is the number of rows on screen.
        search.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals(1, search.recyclerView.getChildCount());

        // a word that finds nothing takes the old rows off the screen
        search.edtContent.setText("无此书名");
        search.edtContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor(() -> true);
        search.recyclerView.measure(0, 0);
        search.recyclerView.layout(0, 0, 1080, 1920);
        // Zero children shows the adapter no longer holds the earlier row.
        assertEquals(0, search.recyclerView.getChildCount());
    }

    @Test
    public void rankingShowsTheDayListAndTheWeekTabSwitches() throws Exception {
        RankingListActivity rank = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        TestSupport.waitFor(() -> rank.displayList != null && !rank.displayList.isEmpty());
        // The day tab is selected first, so the shown list is the day list itself.
        assertEquals(rank.dayRankList, rank.displayList);
        assertEquals("1", rank.dayRankList.get(0).getBook_id());

        rank.daytablayout.getTabAt(1).select();
        // The week tab swaps displayList at once, with no wait, since the week list was loaded
        // along with the day list.
        assertEquals(rank.weekRankList, rank.displayList);
        assertEquals("1", rank.weekRankList.get(0).getBook_id());
        assertEquals("300", rank.weekRankList.get(0).getHits());

        // the "free" ranking type has only the free books; the old rows go while it loads
        rank.verticalTabLayout.setTabSelected(3);
        assertEquals(View.GONE, rank.recyclerView.getVisibility());
        TestSupport.waitFor(() -> rank.dayRankList != null && rank.dayRankList.size() == 4);
    }

    @Test
    public void detailShowsTheBookAndALoggedOutAddAsksForLogin() throws Exception {
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                intent(BookDetailActivity.class).putExtra("bookid", "3")).setup().get();
        TestSupport.waitFor(() -> detail.book != null);
        assertEquals("城南旧事录", detail.tv_name.getText().toString());
        assertEquals("第三章 寻人", detail.tv_updatatitle.getText().toString());
        assertEquals("已完结", detail.tv_gname_content.getText().toString());
        assertEquals("3001", detail.catalogs.getId());
        assertFalse(detail.book.onBookshelf);

        // Logged out, adding to the shelf only shows the "请先登录" toast.
        detail.btn_add_shelf.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // a recommended book reloads the page with it
        String liked = detail.likes.get(0).getId();
        // Clicking item 0 of the recommendation grid reloads the page with that book; the view
        // argument can be null here.
        detail.wgvDpRecommend.performItemClick(null, 0, 0);
        TestSupport.waitFor(() -> detail.book.id.equals(liked));
    }

    @Test
    public void aLoggedInAddMarksTheBookAddedAndItIsOnTheShelf() throws Exception {
        User user = TestSupport.loginNewUser();
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                intent(BookDetailActivity.class).putExtra("bookid", "8")).setup().get();
        TestSupport.waitFor(() -> detail.book != null);
        detail.btn_add_shelf.performClick();
        // The button is disabled once the add succeeds, so the wait keys on isEnabled.
        TestSupport.waitFor(() -> !detail.btn_add_shelf.isEnabled());
        assertEquals("已添加", detail.btn_add_shelf.getText().toString());

        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user.user_id);
        map.put("token", user.token);
        // The service's shelf for this account now starts with book "8".
        assertEquals("8", ApiClient.getInstance().getService().getShelf(map).blockingFirst().getData().getShelf().get(0).book_id);

        // opened again, the book shows as added
        BookDetailActivity again = Robolectric.buildActivity(BookDetailActivity.class,
                intent(BookDetailActivity.class).putExtra("bookid", "8")).setup().get();
        TestSupport.waitFor(() -> again.book != null);
        // A new detail screen reads onBookshelf from the service, so the button starts disabled.
        assertFalse(again.btn_add_shelf.isEnabled());
    }

    @Test
    public void theCatalogIsStoredAndTheChapterMenuOpensAndReadStartsTheReader() throws Exception {
        // a book the service no longer has comes with no book and no catalog: read does nothing
        BookDetailActivity gone = Robolectric.buildActivity(BookDetailActivity.class,
                intent(BookDetailActivity.class).putExtra("bookid", "999")).setup().get();
        // Book "999" is unknown to the service, so after one looper slice the screen has no book
        // and no catalog, and read starts nothing.
        TestSupport.waitFor(() -> true);
        gone.btn_read.performClick();
        assertNull(shadowOf(gone).getNextStartedActivity());

        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                intent(BookDetailActivity.class).putExtra("bookid", "4")).setup().get();
        TestSupport.waitFor(() -> detail.book != null);
        detail.rl_commends.performClick();
        // The chapter menu opens only after a service answer, so the test waits with peek, which
        // leaves the intent queued for the next line to take.
        TestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent menu = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChapterMenuListActivity.class.getName(), menu.getComponent().getClassName());

        detail.btn_read.performClick();
        Intent read = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // Read starts the reader at the book's first chapter, 4001.
        assertEquals(4001, read.getLongExtra("chapterId", 0));
    }

    @Test
    public void aLoggedOutSessionSendsNoUserFields() throws Exception {
        User user = TestSupport.loginNewUser();
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user.user_id);
        map.put("token", user.token);
        map.put("book_id", "9");
        // Puts book 9 on this account's shelf directly, before logging out.
        ApiClient.getInstance().getService().addToShelf(map).blockingFirst();
        com.app.readbook.utils.AppUtils.clearUserInfo();

        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                intent(BookDetailActivity.class).putExtra("bookid", "9")).setup().get();
        TestSupport.waitFor(() -> detail.book != null);
        // Logged out, the request carries no user, so the service reports book 9 as not on a shelf
        // and the button stays enabled.
        assertFalse(detail.book.onBookshelf);
        assertTrue(detail.btn_add_shelf.isEnabled());
    }
}
