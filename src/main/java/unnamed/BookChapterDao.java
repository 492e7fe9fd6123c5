package unnamed;

import com.app.readbook.bean.BookChapterContent;
import com.app.readbook.bean.Catelog;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapters of the books read: the catalog, and the text of each chapter once fetched.
 */
public abstract class BookChapterDao {

    public abstract List<BookChapter> queryChaptersAfter(int bookid, long chapterId, int limit);

    public abstract List<BookChapter> queryChapterList(int bookId);

    public abstract List<Long> queryChapterIds(int bookId);

    public abstract List<BookChapter> queryChaptersWithContentFlag(int bookId);

    public abstract BookChapter queryChapter(int bookId, long chapterId);

    public abstract BookChapter queryFirstChapter(int bookId);

    public abstract List<BookChapter> queryAllChapters(int bookId);

    public abstract void insertChapters(BookChapter... chapters);

    public abstract void updateChapters(BookChapter... chapters);

    public abstract void deleteChapters(BookChapter... chapters);

    public void insertChapterList(List<BookChapter> chapters) {
        insertChapters(chapters.toArray(new BookChapter[0]));
    }

    /**
     * Stores a book's catalog: chapters not stored yet are added, stored ones keep their text and
     * take the catalog's name. With shouldReplace, stored chapters that the catalog no longer has
     * are removed.
     */
    public void replaceCatalog(List<Catelog> catelog, boolean shouldReplace) {
        // An empty catalog returns at once, so even with shouldReplace it never deletes a book's
        // chapters.
        if (catelog.isEmpty()) return;
        // The book id comes from the first entry, and every entry is taken to belong to that book.
        // A non-numeric id throws NumberFormatException.
        int bookId = Integer.parseInt(catelog.get(0).getBook_id());
        List<Long> catalogIds = new ArrayList<>();
        for (Catelog item : catelog) {
            long chapterId = Long.parseLong(item.getId());
            catalogIds.add(chapterId);
            // One lookup per entry, so a catalog of n chapters costs n queries plus the writes.
            BookChapter stored = queryChapter(bookId, chapterId);
            if (stored == null) {
                BookChapter chapter = new BookChapter();
                chapter.bookId = bookId;
                chapter.chapterId = chapterId;
                chapter.chapterName = item.getName();
                insertChapters(chapter);
            } else if (stored.chapterName == null || !stored.chapterName.equals(item.getName())) {
                stored.chapterName = item.getName();
                updateChapters(stored);
            }
        }
        if (shouldReplace) {
            List<BookChapter> gone = new ArrayList<>();
            for (BookChapter chapter : queryChapterList(bookId)) {
                // contains compares boxed Longs with equals, so equal ids match. The scan is
                // linear per stored chapter.
                if (!catalogIds.contains(chapter.chapterId)) gone.add(chapter);
            }
            deleteChapterList(gone);
        }
    }

    /**
     * Keeps a chapter's fetched text, adding the chapter when the catalog did not have it.
     */
    public void saveContent(BookChapterContent content) {
        // A chapter already stored keeps its name; only its text is replaced.
        BookChapter chapter = queryChapter(content.getBook_id(), content.getChapter_id());
        if (chapter == null) {
            chapter = new BookChapter();
            chapter.bookId = content.getBook_id();
            chapter.chapterId = content.getChapter_id();
            chapter.chapterName = content.getName();
            chapter.content = content.getContent();
            insertChapters(chapter);
        } else {
            chapter.content = content.getContent();
            updateChapters(chapter);
        }
    }

    public void deleteChapterList(List<BookChapter> chapters) {
        deleteChapters(chapters.toArray(new BookChapter[0]));
    }
}
