/*
 * Reads and writes chapter rows of the TbBookChapter table through Room on behalf of the abstract
 * BookChapterDao. Single-row writes go through three statement adapters built once in the
 * constructor; they bind a BookChapter's fields to insert, update-by-id or delete-by-id SQL. Four
 * inherited operations run inside one database transaction each, so their writes commit or roll
 * back together. Each read acquires a pooled RoomSQLiteQuery, binds its arguments and maps cursor
 * rows into new BookChapter objects, then closes the cursor and releases the query in a finally
 * block.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.readbook.bean.BookChapterContent;
import com.app.readbook.bean.Catelog;

import java.util.ArrayList;
import java.util.List;

public final class BookChapterDaoImpl extends BookChapterDao {
    /**
     * Shared by the three adapters and by every query and transaction in this class.
     */
    private final RoomDatabase db;

    /**
     * Inserts with INSERT OR ABORT, so a row that breaks a table constraint throws and aborts the
     * statement instead of replacing the existing row.
     */
    private final EntityInsertionAdapter<BookChapter> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<BookChapter> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<BookChapter> updateAdapter;

    public BookChapterDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<BookChapter>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, BookChapter chapter) {
                // Parameters are bound in the column order of the query below: id, bookId,
                // chapterId, chapterName, content.
                statement.bindLong(1, chapter.id);
                statement.bindLong(2, chapter.bookId);
                statement.bindLong(3, chapter.chapterId);
                // A missing string is bound as NULL explicitly, because the Android bindString
                // call rejects null.
                if (chapter.chapterName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, chapter.chapterName);
                }

                if (chapter.content == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, chapter.content);
                }

            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a chapter whose id was never set is
                // inserted without an explicit id; for example, id 0 binds NULL while id 7 is
                // stored as 7.
                return "INSERT OR ABORT INTO `TbBookChapter` (`id`,`bookId`,`chapterId`,`chapterName`,`content`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        // Deletes by primary key only; the other fields of the passed chapter are ignored.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<BookChapter>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, BookChapter chapter) {
                statement.bindLong(1, chapter.id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `TbBookChapter` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BookChapter>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, BookChapter chapter) {
                // Positions 1 to 5 set the new column values and position 6 fills the WHERE
                // clause, so the row is found by the chapter's id; a chapter whose id matches no
                // row updates nothing.
                statement.bindLong(1, chapter.id);
                statement.bindLong(2, chapter.bookId);
                statement.bindLong(3, chapter.chapterId);
                if (chapter.chapterName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, chapter.chapterName);
                }
                if (chapter.content == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, chapter.content);
                }
                statement.bindLong(6, chapter.id);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `TbBookChapter` SET `id` = ?,`bookId` = ?,`chapterId` = ?,`chapterName` = ?,`content` = ? WHERE `id` = ?";
            }
        };
        // This shared statement is built but never stored, so nothing in this class uses it.
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from TbBookChapter where bookId = ?";
            }
        };
    }

    //添加多章
    @Override
    public void insertChapterList(List<BookChapter> chapters) {
        // If the inherited call throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back everything written in between, so a partly inserted list is never kept.
        this.db.beginTransaction();

        try {
            super.insertChapterList(chapters);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    @Override
    public void replaceCatalog(List<Catelog> catelog, boolean shouldReplace) {
        // Uses the same commit-or-roll-back wrapping as above; shouldReplace is passed unchanged
        // to the inherited logic.
        this.db.beginTransaction();

        try {
            super.replaceCatalog(catelog, shouldReplace);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    //保存本章内容
    @Override
    public void saveContent(BookChapterContent content) {
        // Wraps the inherited save in a transaction, so its writes are committed together or not
        // at all.
        this.db.beginTransaction();

        try {
            super.saveContent(content);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    //清除章节目录
    @Override
    public void deleteChapterList(List<BookChapter> chapters) {
        // Wrapped like the other inherited operations; an exception leaves the table as it was
        // before the call.
        this.db.beginTransaction();

        try {
            super.deleteChapterList(chapters);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    @Override
    public List<BookChapter> queryChaptersAfter(int bookid, long chapterId, int limit) {
        // Pages forward through one book, returning at most limit chapters whose chapterId is
        // strictly greater than the given one, in ascending chapterId. For example, with
        // chapterIds 1 to 10, chapterId 4 and limit 3, the result is 5, 6, 7; a chapterId of 0
        // starts at the first positive id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from TbBookChapter where bookid = ? and chapterId > ? order by chapterId limit ? offset 0", 3);
        query.bindLong(1, bookid);
        query.bindLong(2, chapterId);
        query.bindLong(3, limit);
        // Room check that rejects this blocking call while a suspending transaction is in
        // progress.
        this.db.assertNotSuspendingTransaction();
        // false asks for the cursor as-is rather than a copied one, and null means the query
        // cannot be cancelled.
        Cursor cursor = DBUtil.query(this.db, query, false, null);

        List<BookChapter> result;
        try {
            // Column positions are looked up once before the loop, and the lookup throws if a
            // column is missing from the result.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
            int chapterNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterName");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");

            // getCount pre-sizes the list; an empty result yields an empty list, never null.
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                BookChapter chapter = new BookChapter();
                // id and bookId are read as int and chapterId as long; a NULL text column reads
                // back as null.
                chapter.id = cursor.getInt(idIndex);
                chapter.bookId = cursor.getInt(bookIdIndex);
                chapter.chapterId = cursor.getLong(chapterIdIndex);
                chapter.chapterName = cursor.getString(chapterNameIndex);
                chapter.content = cursor.getString(contentIndex);
                result.add(chapter);
            }
        } finally {
            // The cursor is closed and the query released back to Room's pool even if mapping
            // throws; the query must not be used after release.
            cursor.close();
            query.release();
        }

        return result;
    }

    /**
     * 检索章节目录
     */
    @Override
    public List<BookChapter> queryChapterList(int bookId) {
        // Loads one book's catalog without the content column, so large chapter bodies are not
        // read; content on the returned objects is left as a new BookChapter has it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select id,bookId,chapterId,chapterName from TbBookChapter where bookId = ? order by chapterId asc", 1);
        query.bindLong(1, bookId);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);

        List<BookChapter> result;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
            int chapterNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterName");

            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                BookChapter chapter = new BookChapter();
                chapter.id = cursor.getInt(idIndex);
                chapter.bookId = cursor.getInt(bookIdIndex);
                chapter.chapterId = cursor.getLong(chapterIdIndex);
                chapter.chapterName = cursor.getString(chapterNameIndex);
                result.add(chapter);
            }
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public List<Long> queryChapterIds(int bookId) {
        // Selects only chapterId and has no ORDER BY, so the ids come back in whatever order
        // SQLite returns them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select chapterId from TbBookChapter where bookid = ?", 1);
        query.bindLong(1, bookId);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);

        List<Long> result;
        try {
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The single selected column is at index 0; a NULL chapterId becomes a null
                // element instead of 0.
                result.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
            }
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public List<BookChapter> queryChaptersWithContentFlag(int bookId) {
        // The content column is replaced by a marker, '0' when a body is stored and NULL when not,
        // so callers can tell which chapters have text without loading it. Rows are ordered by id,
        // not by chapterId.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select id,bookId,ChapterId,ChapterName,(case when content is null then null else '0' end) as content from TbBookChapter where bookId = ? order by id asc", 1);
        query.bindLong(1, bookId);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);

        List<BookChapter> result;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
            int chapterNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterName");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");

            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                BookChapter chapter = new BookChapter();
                chapter.id = cursor.getInt(idIndex);
                chapter.bookId = cursor.getInt(bookIdIndex);
                chapter.chapterId = cursor.getLong(chapterIdIndex);
                chapter.chapterName = cursor.getString(chapterNameIndex);
                // Here content holds only the marker string, never the chapter text.
                chapter.content = cursor.getString(contentIndex);
                result.add(chapter);
            }
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public BookChapter queryChapter(int bookId, long chapterId) {
        // Looks up one chapter of a book by its chapterId, content included.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from TbBookChapter where bookId = ? and chapterId = ?", 2);
        query.bindLong(1, bookId);
        query.bindLong(2, chapterId);
        this.db.assertNotSuspendingTransaction();
        BookChapter result = null;
        Cursor cursor = DBUtil.query(this.db, query, false, null);

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
            int chapterNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterName");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            // Only the first row is mapped; with no match the method returns null, and extra
            // matching rows are ignored.
            if (cursor.moveToFirst()) {
                result = new BookChapter();
                result.id = cursor.getInt(idIndex);
                result.bookId = cursor.getInt(bookIdIndex);
                result.chapterId = cursor.getLong(chapterIdIndex);
                result.chapterName = cursor.getString(chapterNameIndex);
                result.content = cursor.getString(contentIndex);
            }
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public BookChapter queryFirstChapter(int bookId) {
        // Returns the chapter with the lowest chapterId in the book, or null if the book has no
        // rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from TbBookChapter where booKId = ? order by chapterId asc limit 1 offset 0", 1);
        query.bindLong(1, bookId);
        this.db.assertNotSuspendingTransaction();
        BookChapter result = null;
        Cursor cursor = DBUtil.query(this.db, query, false, null);

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
            int chapterNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterName");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            if (cursor.moveToFirst()) {
                result = new BookChapter();
                result.id = cursor.getInt(idIndex);
                result.bookId = cursor.getInt(bookIdIndex);
                result.chapterId = cursor.getLong(chapterIdIndex);
                result.chapterName = cursor.getString(chapterNameIndex);
                result.content = cursor.getString(contentIndex);
            }
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }


    /**
     * 查找所有的章节
     */
    @Override
    public List<BookChapter> queryAllChapters(int bookId) {
        // Like the catalog query but with content, so every chapter body of the book is loaded
        // into memory at once.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from TbBookChapter where bookId = ? order by chapterId asc", 1);
        query.bindLong(1, bookId);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);

        List<BookChapter> result;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
            int chapterNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterName");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");

            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                BookChapter chapter = new BookChapter();
                chapter.id = cursor.getInt(idIndex);
                chapter.bookId = cursor.getInt(bookIdIndex);
                chapter.chapterId = cursor.getLong(chapterIdIndex);
                chapter.chapterName = cursor.getString(chapterNameIndex);
                chapter.content = cursor.getString(contentIndex);
                result.add(chapter);
            }
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }


    @Override
    public void insertChapters(BookChapter... chapters) {
        // All chapters are inserted in one transaction: if any insert aborts on a constraint, the
        // earlier ones are rolled back as well. An empty array commits an empty transaction.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        try {
            this.insertionAdapter.insert(chapters);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    @Override
    public void updateChapters(BookChapter... chapters) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        try {
            // handleMultiple runs the update once per chapter; the count of changed rows it
            // returns is not used.
            this.updateAdapter.handleMultiple(chapters);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    @Override
    public void deleteChapters(BookChapter... chapters) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        try {
            // Each chapter is deleted by its id; ids that match no row are skipped without error.
            this.deleteAdapter.handleMultiple(chapters);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }
}
