/*
 * Keeps three precompiled write statements, one per kind of change, and runs each through a single
 * helper that binds the arguments and executes inside a transaction. Reads use a pooled
 * RoomSQLiteQuery and a cursor. A book must be inserted before the update statements can touch it,
 * since an update on a missing bookId changes no row.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs the TbBookShelf SQL: each book opened here, whether it is on the shelf (1) or not (0),
 * whether it has chapters not read yet, and when it was last read.
 */
public class BookShelfDao {
    private final RoomDatabase db;

    /**
     * SharedSQLiteStatement compiles its SQL once and hands out the same statement on acquire, so
     * each use must end with release.
     */
    private final SharedSQLiteStatement insertStatement;

    private final SharedSQLiteStatement readStateStatement;

    private final SharedSQLiteStatement shelfStateStatement;

    public BookShelfDao(RoomDatabase database) {
        this.db = database;
        this.insertStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With OR IGNORE, a row that collides with an existing key leaves that row
                // unchanged. A new row starts with shelfState, hasUpdate and lastReadTime all at
                // 0.
                return "INSERT OR IGNORE INTO `TbBookShelf` (`bookId`,`title`,`author`,`coverImg`,`shelfState`,`hasUpdate`,`lastReadTime`) VALUES (?,?,?,?,0,0,0)";
            }
        };
        this.readStateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE TbBookShelf SET hasUpdate = ?, lastReadTime = ? WHERE bookId = ?";
            }
        };
        this.shelfStateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE TbBookShelf SET shelfState = ? WHERE bookId = ?";
            }
        };
    }

    /**
     * Binds args in order to placeholders 1, 2 and so on: numbers as longs, anything else as text
     * through ReadHistoryDao.bindText. Each argument must therefore be a Number or a String, or
     * the cast throws.
     */
    private void run(SharedSQLiteStatement shared, Object... args) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Number) {
                statement.bindLong(i + 1, ((Number) args[i]).longValue());
            } else {
                ReadHistoryDao.bindText(statement, i + 1, (String) args[i]);
            }
        }
        // The transaction wraps one statement. endTransaction and release sit in finally, so a
        // failing statement still frees the shared statement for the next caller.
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            shared.release(statement);
        }
    }

    /**
     * Adds the book, off the shelf, unless it is there already.
     */
    public void insertBook(int bookId, String title, String author, String coverImg) {
        run(insertStatement, bookId, title, author, coverImg);
    }

    public void updateReadState(int bookId, boolean hasUpdate, long readTime) {
        // hasUpdate is stored as 1 or 0. For example, updateReadState(7, true, t) binds 1, t and 7
        // to hasUpdate, lastReadTime and bookId, in that order.
        run(readStateStatement, hasUpdate ? 1 : 0, readTime, bookId);
    }

    public void updateShelfState(int bookId, int shelfState) {
        run(shelfStateStatement, shelfState, bookId);
    }

    /**
     * 1 when the book is on the shelf, else 0 (also for a book never opened).
     */
    public int getShelfState(int bookId) {
        // Acquired with one argument slot, for the bookId. The release in finally returns the
        // query to Room's pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select shelfState from TbBookShelf where bookId = ?", 1);
        query.bindLong(1, bookId);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // When there is no row, the result is 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
