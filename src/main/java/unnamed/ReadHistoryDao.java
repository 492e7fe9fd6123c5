/*
 * Reads and writes TbReadRecord rows through Room. The constructor builds an insertion adapter
 * whose bind step fills the eight placeholders of an INSERT OR REPLACE in column order. save runs
 * that adapter inside a transaction, and getRecord maps the first row of a select by bookId back
 * into a ReadRecord. Both methods assert they are not inside a suspending transaction before
 * touching the database.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs the TbReadRecord SQL: the reading position of each book.
 */
public class ReadHistoryDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<ReadRecord> insertionAdapter;

    public ReadHistoryDao(RoomDatabase database) {
        this.db = database;
        // Bind positions 1 to 8 must follow the column order in createQuery, so a column added
        // there needs a matching bind here.
        this.insertionAdapter = new EntityInsertionAdapter<ReadRecord>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ReadRecord record) {
                statement.bindLong(1, record.bookId);
                // Text columns go through bindText so that a null field is stored as SQL NULL
                // rather than passed to bindString.
                bindText(statement, 2, record.bookTitle);
                statement.bindLong(3, record.chapterId);
                statement.bindLong(4, record.pageIndex);
                bindText(statement, 5, record.author);
                bindText(statement, 6, record.coverImg);
                statement.bindLong(7, record.shelfState);
                statement.bindLong(8, record.readTime);
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with an existing key replaces the old row
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `TbReadRecord` (`bookId`,`bookTitle`,`chapterId`,`pageIndex`,`author`,`coverImg`,`shelfState`,`readTime`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
    }

    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * The book's record, or null when it was never read here.
     */
    public ReadRecord getRecord(int bookId) {
        // The query comes from Room's shared pool and must be released; the finally block does
        // that along with closing the cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from TbReadRecord where bookId = ?", 1);
        query.bindLong(1, bookId);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            if (!cursor.moveToFirst()) return null;
            ReadRecord record = new ReadRecord();
            // Columns are looked up by name, so the order of select * does not matter, but a
            // missing column throws.
            record.bookId = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "bookId"));
            record.bookTitle = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "bookTitle"));
            record.chapterId = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "chapterId"));
            record.pageIndex = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "pageIndex"));
            record.author = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "author"));
            record.coverImg = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "coverImg"));
            record.shelfState = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "shelfState"));
            record.readTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "readTime"));
            return record;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Writes the record over the book's earlier one.
     */
    public void save(ReadRecord record) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(record);
            // If insert throws, this line is skipped and endTransaction rolls the insert back.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
