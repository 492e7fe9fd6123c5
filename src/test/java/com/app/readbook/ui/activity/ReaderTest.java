/*
 * Drives ReadActivity under Robolectric against the service that TestSupport.useService prepares.
 * It checks that a book opens at its first chapter with the text also stored locally, and that
 * taps and drags turn pages and cross chapter borders in both directions. It also checks that the
 * reading record reopens the reader where it stopped, and that the chapter menu and the in-reader
 * catalog jump to a chosen chapter. Each test opens a fresh reader through open, which polls until
 * the presenter holds both a current page and a catalog, because loading finishes in the
 * background.
 */
package com.app.readbook.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.app.readbook.TestSupport;
import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.database.AppDatabase;
import com.app.readbook.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.PageContent;
import unnamed.ReadConfig;
import unnamed.ReaderPrefs;
import unnamed.ReadRecord;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test so the catalog and chapter requests made while opening a reader
        // go to the service TestSupport prepares.
        TestSupport.useService();
    }

    /**
     * Builds the minimal book record the reader intent needs; only id and title vary between
     * tests, and the author is fixed.
     */
    private static BookBaseInfo book(int id, String title) {
        BookBaseInfo info = new BookBaseInfo();
        info.bookId = id;
        info.title = title;
        info.author = "作者";
        return info;
    }

    private static ReadActivity open(BookBaseInfo info, long chapterId) throws Exception {
        // A chapterId of 0 is how these tests open a book at its first chapter, as the first
        // test's assertions show.
        Intent intent = ReadActivity.createIntent(RuntimeEnvironment.getApplication(), info, chapterId);
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
        // setup() only drives the lifecycle to resumed; the page and catalog arrive later, so
        // callers would see nulls without this poll.
        TestSupport.waitFor(() -> reader.readPresenter.currentPage != null && reader.readPresenter.catalog != null);
        return reader;
    }

    private static String text(PageContent page) {
        StringBuilder text = new StringBuilder();
        // Lines are joined with no separator, so a chapter's title line runs straight into its
        // body, as in the first test's expected prefix.
        for (PageContent.Line line : page.lines) text.append(line.text);
        return text.toString();
    }

    /**
     * Sends a down and an up at the same point 50 ms apart, at 80% of the view height; xFraction
     * picks the zone, with 0.9 turning forward and 0.1 turning back in these tests.
     */
    private static void tap(ReadActivity reader, float xFraction) {
        float x = reader.pvDiContent.getWidth() * xFraction;
        float y = reader.pvDiContent.getHeight() * 0.8f;
        long now = SystemClock.uptimeMillis();
        reader.pvDiContent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        reader.pvDiContent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aBookOpensAtItsFirstChapterFetchedFromTheServiceAndStored() throws Exception {
        ReadActivity reader = open(book(1, "山河灯火"), 0);
        String first = text(reader.readPresenter.currentPage);
        assertTrue(first, first.startsWith("第一章 灯下少年青石镇的夜来得早。"));
        // The first chapter must also be in the local chapter table under book 1, chapter 1001,
        // not only on screen.
        assertTrue(AppDatabase.getInstance().getBookChapterDao().queryChapter(1, 1001).content.startsWith("青石镇"));
        assertEquals(3, reader.readPresenter.catalog.size());
    }

    /**
     * Native graphics mode lets Robolectric measure text with real rendering code, so line widths
     * and page counts follow the font size.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTapOnTheRightTurnsPastTheLastPageIntoTheNextChapterAndTheRecordBringsTheReaderBack() throws Exception {
        // A text size of 40 is saved before the reader opens so the first chapter spreads over
        // more than one page, which the rest of the test relies on.
        ReadConfig big = ReaderPrefs.getConfig();
        big.textSize = 40;
        ReaderPrefs.saveConfig(big);
        ReadActivity reader = open(book(2, "星海拾遗"), 0);
        int pages = reader.readPresenter.pages.size();
        assertTrue(pages > 1);
        // a drag from right to left turns the first page
        float y = reader.pvDiContent.getHeight() * 0.8f;
        long now = SystemClock.uptimeMillis();
        reader.pvDiContent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int x = 280; x >= 60; x -= 40) {
            reader.pvDiContent.dispatchTouchEvent(MotionEvent.obtain(now, now + 300 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        reader.pvDiContent.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, 60, y, 0));
        assertEquals(1, reader.readPresenter.pageIndex);
        // Each right tap advances exactly one page, so after the loop pageIndex is pages - 1, the
        // chapter's last page.
        for (int i = 2; i < pages; i++) {
            tap(reader, 0.9f);
            assertEquals(i, reader.readPresenter.pageIndex);
        }
        // One more right tap on the last page leaves the chapter; the next chapter loads in the
        // background, hence the wait on chapter 2002.
        tap(reader, 0.9f);
        TestSupport.waitFor(() -> reader.readPresenter.currentChapter.chapterId == 2002);
        assertTrue(text(reader.readPresenter.currentPage).startsWith("第二章 第三道门"));

        // a tap on the left goes back into the first chapter, at its last page
        tap(reader, 0.1f);
        assertEquals(2001, reader.readPresenter.currentChapter.chapterId);
        assertEquals(pages - 1, reader.readPresenter.pageIndex);
        // A failed load would show this toast, so its absence confirms the backward step into
        // chapter 2001 reported no load failure.
        assertNotEquals("章节加载失败", ShadowToast.getTextOfLatestToast());

        // The record is written in the background, so the test polls until it names chapter 2001
        // and that chapter's last page.
        TestSupport.waitFor(() -> {
            ReadRecord record = AppDatabase.getInstance().getReadHistoryDao().getRecord(2);
            return record != null && record.chapterId == 2001 && record.pageIndex == pages - 1;
        });
        // The stored history for book "2" gives the chapter to reopen at, here 2001.
        long chapter = AppUtils.getHistoryBook("2", "0");
        assertEquals(2001, chapter);
        ReadActivity again = open(book(2, "星海拾遗"), chapter);
        assertEquals(pages - 1, again.readPresenter.pageIndex);

        // a record past the chapter's last page (the font grew since) opens at the last page
        again.readPresenter.recordSaveThread.join();
        ReadRecord record = AppDatabase.getInstance().getReadHistoryDao().getRecord(2);
        // If the chapter has 3 pages, the record now says page 8, and reopening must clamp it to
        // page 2, the last one.
        record.pageIndex = pages + 5;
        AppDatabase.getInstance().getReadHistoryDao().save(record);
        assertEquals(pages - 1, open(book(2, "星海拾遗"), chapter).readPresenter.pageIndex);
    }

    @Test
    public void theChapterMenuListsTheStoredCatalogAndItsOrderToggleReversesIt() throws Exception {
        // Opening the reader first fetches and stores book 3's catalog, which is the stored
        // catalog the menu then lists.
        open(book(3, "城南旧事录"), 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChapterMenuListActivity.class)
                .putExtra("BookBaseInfo", book(3, "城南旧事录"));
        ChapterMenuListActivity menu = Robolectric.buildActivity(ChapterMenuListActivity.class, intent).setup().get();
        assertEquals(3, menu.lvBmList.getCount());
        assertEquals("第一章 老街", menu.lvBmList.getItemAtPosition(0));

        // The order toggle reverses the list, so the third chapter comes first.
        menu.ivBmOrder.performClick();
        assertEquals("第三章 寻人", menu.lvBmList.getItemAtPosition(0));

        // Position 0 in the reversed list is the third chapter, so the reader intent must carry
        // chapterId 3003.
        menu.lvBmList.performItemClick(null, 0, 0);
        Intent read = org.robolectric.Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(3003, read.getLongExtra("chapterId", 0));
    }

    @Test
    public void theMenuOpensFromTheMiddleAndItsCatalogOpensAChapter() throws Exception {
        ReadActivity reader = open(book(4, "逆光行者"), 0);
        // The top bar starts hidden; a tap in the middle of the page view is what shows it.
        assertEquals(android.view.View.GONE, reader.rlDiTop.getVisibility());
        float x = reader.pvDiContent.getWidth() * 0.5f;
        float y = reader.pvDiContent.getHeight() * 0.5f;
        long now = SystemClock.uptimeMillis();
        reader.pvDiContent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        reader.pvDiContent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(android.view.View.VISIBLE, reader.rlDiTop.getVisibility());

        reader.dovDiOperation.llWgDpMenu.performClick();
        assertEquals(3, reader.dovDiOperation.lvWgDpMenuList.getCount());
        // Picking the third catalog entry loads chapter 4003; the wait covers both fetching its
        // text and laying out its first page.
        reader.dovDiOperation.lvWgDpMenuList.performItemClick(null, 2, 2);
        TestSupport.waitFor(() -> reader.readPresenter.currentChapter.chapterId == 4003
                && reader.readPresenter.currentChapter.content != null && text(reader.readPresenter.currentPage).startsWith("第三章"));
    }
}
