/*
 * Checks reading rules beneath the activity. It covers how the chapter DAO replaces a catalog
 * while keeping fetched text and finds following chapters, and how PageLayouter splits a long
 * chapter into pages that fit the view without losing characters. It also covers how the presenter
 * finds neighbouring chapters and turns a reading position into a progress percentage. A reader
 * activity is built only to give the layouter a sized page view and to obtain a presenter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.readbook.TestSupport;
import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.bean.Catelog;
import com.app.readbook.database.AppDatabase;
import com.app.readbook.ui.activity.ReadActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReaderRulesTest {

    private static Catelog catelog(String id, String name) {
        // Builds a catalog entry through Gson, so ids come in as strings; every entry belongs to
        // book 9.
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"book_id\":\"9\",\"name\":\"" + name + "\"}", Catelog.class);
    }

    @Test
    public void theDaoStoresTheCatalogKeepsFetchedTextAndFindsTheNextChapter() {
        BookChapterDao dao = AppDatabase.getInstance().getBookChapterDao();
        // The second argument true lets a later replace drop chapters missing from the new list.
        dao.replaceCatalog(Arrays.asList(catelog("9001", "一"), catelog("9002", "二"), catelog("9003", "三")), true);
        dao.saveContent(new Gson().fromJson("{\"book_id\":9,\"chapter_id\":9002,\"name\":\"二\",\"content\":\"正文\"}",
                com.app.readbook.bean.BookChapterContent.class));

        // a new catalog renames, adds and (with shouldReplace) drops chapters, keeping fetched text
        dao.replaceCatalog(Arrays.asList(catelog("9002", "第二"), catelog("9004", "四")), true);
        List<BookChapter> chapters = dao.queryChapterList(9);
        assertEquals(2, chapters.size());
        assertEquals("第二", chapters.get(0).chapterName);
        assertEquals("正文", dao.queryChapter(9, 9002).content);
        // 9001 and 9003 are absent from the second catalog and so are removed.
        assertNull(dao.queryChapter(9, 9001));
        assertEquals(9002, dao.queryFirstChapter(9).chapterId);
        // 9003 is gone, so the chapter after 9002 is 9004; findLatestId gives the same next id,
        // and null for the last chapter.
        assertEquals(9004, dao.queryChaptersAfter(9, 9002, 1).get(0).chapterId);
        assertEquals(Long.valueOf(9004), BookmarkLoader.findLatestId(dao.queryChapter(9, 9002)));
        assertNull(BookmarkLoader.findLatestId(dao.queryChapter(9, 9004)));

        // text for a chapter the catalog lacks is stored as a new chapter
        dao.saveContent(new Gson().fromJson("{\"book_id\":9,\"chapter_id\":9005,\"name\":\"五\",\"content\":\"尾声\"}",
                com.app.readbook.bean.BookChapterContent.class));
        assertEquals("尾声", dao.queryChapter(9, 9005).content);
    }

    @Test
    public void aLongChapterIsSplitIntoPagesThatKeepEveryCharacterInOrder() throws Exception {
        TestSupport.useService();
        StringBuilder content = new StringBuilder();
        // Every third paragraph, for i = 0, 3, 6 and so on, ends with a newline, so the text mixes
        // paragraph breaks with long runs.
        for (int i = 0; i < 300; i++) content.append("第").append(i).append("段，夜色很深，灯火一盏一盏亮起来。").append(i % 3 == 0 ? "\n" : "");
        BookChapter chapter = new BookChapter();
        chapter.chapterName = "长章";
        chapter.content = content.toString();
        BookBaseInfo info = new BookBaseInfo();
        info.bookId = 1;
        info.title = "山河灯火";
        Intent intent = ReadActivity.createIntent(RuntimeEnvironment.getApplication(), info, 0);
        // setup() gives the page view its size and padding, which pagination measures against.
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();

        List<PageContent> pages = PageLayouter.paginate(chapter, ReaderPrefs.getConfig(), reader.pvDiContent);
        assertTrue(pages.size() > 1);
        StringBuilder joined = new StringBuilder();
        // Usable height is the view height minus top and bottom padding; each page's line heights
        // must add up to no more than this.
        int height = reader.pvDiContent.getHeight() - reader.pvDiContent.getPaddingTop() - reader.pvDiContent.getPaddingBottom();
        for (PageContent page : pages) {
            int used = 0;
            for (PageContent.Line line : page.lines) {
                joined.append(line.text);
                used += line.lineHeight;
            }
            assertTrue(used <= height);
        }
        // The title comes first and no line keeps a newline, so joining all lines gives the title
        // followed by the content with its newlines removed.
        assertEquals("长章" + content.toString().replace("\n", ""), joined.toString());
        assertTrue(pages.get(0).lines.get(0).bold);
    }

    @Test
    public void chapterNeighboursAreZeroAtTheEndsAndProgressCountsPagesOfTheBook() throws Exception {
        BookBaseInfo info = new BookBaseInfo();
        info.bookId = 1;
        info.title = "山河灯火";
        Intent intent = ReadActivity.createIntent(RuntimeEnvironment.getApplication(), info, 0);
        // create() is enough here: the presenter exists after onCreate, and only its catalog and
        // progress methods are called.
        ReadBookPresenter presenter = Robolectric.buildActivity(ReadActivity.class, intent).create().get().readPresenter;
        presenter.setCatalog(Arrays.asList(catelog("101", "一"), catelog("102", "二"), catelog("103", "三")));
        assertEquals(102, presenter.nextChapterId(101));
        assertEquals(0, presenter.nextChapterId(103));
        assertEquals(0, presenter.prevChapterId(101));
        // An id that is not in the catalog has no neighbours either, so the result is 0.
        assertEquals(0, presenter.nextChapterId(999));

        // 43 of 200 is 0.215, shown as 21.5 with one decimal.
        assertEquals("21.5", StatusFormatter.formatPercent(43, 200));
        presenter.pages = Arrays.asList(new PageContent(), new PageContent());
        presenter.currentChapter = presenter.catalog.get(1);
        presenter.pageIndex = 1;
        // The second of three chapters, read to the last of its two pages, is two thirds of the
        // book, which gives 66.7%.
        presenter.updateProgress();
        // Progress is computed on progressThread, so that thread is joined before progressText is
        // read.
        presenter.progressThread.join();
        assertEquals("66.7%", presenter.progressText);
    }
}
