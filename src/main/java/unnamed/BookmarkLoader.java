/*
 * Looks up the chapter that follows a given chapter of the same book in the app database and
 * returns that chapter's id, or null if there is none.
 */
package unnamed;

import com.app.readbook.database.AppDatabase;

import java.util.List;

public class BookmarkLoader {
    /**
     * 获取最新的章节位置信息
     */
    public static Long findLatestId(BookChapter chapter) {
        List<BookChapter> chapterPageList;
        chapterPageList = AppDatabase.getInstance().getBookChapterDao()
                .queryChaptersAfter(chapter.bookId, chapter.chapterId, 1);
        // At most one chapter is asked for, and a null or empty result gives null.
        return chapterPageList == null || chapterPageList.size() == 0 ? null : Long.valueOf(chapterPageList.get(0).chapterId);
    }
}
