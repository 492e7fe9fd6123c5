/*
 * Supplies Room with the schema of the three tables and the open helper built on that schema.
 * createOpenHelper wires a version-1 delegate into RoomOpenHelper. The delegate creates the tables
 * on first open, and each time the database opens it records the connection and starts
 * invalidation tracking. One TABLES array drives dropping, clearing and the invalidation tracker,
 * so a new table must be added there as well as in createAllTables.
 */
package com.app.readbook.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The tables of AppDatabase, as Room's generated implementation would make them.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * The order and spelling must match the CREATE statements, since drop, clear and change
     * tracking all work from these names.
     */
    private static final String[] TABLES = {"TbBookChapter", "TbReadRecord", "TbBookShelf"};

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // Rows are keyed by their own auto id rather than by book and chapter, so the
                // schema by itself lets one chapter be stored more than once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TbBookChapter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterName` TEXT, `content` TEXT)");
                // One row per book, keyed by bookId: the chapter and page where reading stopped,
                // the shelf state and the time it was read.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TbReadRecord` (`bookId` INTEGER PRIMARY KEY NOT NULL, `bookTitle` TEXT, `chapterId` INTEGER NOT NULL, `pageIndex` INTEGER NOT NULL, `author` TEXT, `coverImg` TEXT, `shelfState` INTEGER NOT NULL, `readTime` INTEGER NOT NULL)");
                // One row per book, keyed by bookId, holding what the shelf shows and the time it
                // was last read.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TbBookShelf` (`bookId` INTEGER PRIMARY KEY NOT NULL, `title` TEXT, `author` TEXT, `coverImg` TEXT, `shelfState` INTEGER NOT NULL, `hasUpdate` INTEGER NOT NULL, `lastReadTime` INTEGER NOT NULL)");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // onOpen must keep the open connection in mDatabase and start the invalidation
                // tracker, or later queries and observers would not see this connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new RoomOpenHelper(config, delegate, "readbook-1", "readbook-1"))
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Empties each table named in TABLES but keeps the tables themselves.
        for (String table : TABLES) db.execSQL("DELETE FROM `" + table + "`");
    }
}
