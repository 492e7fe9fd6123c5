package com.app.readbook.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.app.readbook.bsae.App;

import unnamed.BookChapterDao;
import unnamed.BookChapterDaoImpl;
import unnamed.BookShelfDao;
import unnamed.ReadHistoryDao;

/**
 * The app's local database (Room; AppDatabase_Impl is written by hand): the chapters of the books
 * read, where each book was left, and each book's shelf state. The reader queries it on the main
 * thread.
 */
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;
    private static Context instanceContext;

    private BookChapterDao bookChapterDao;
    private ReadHistoryDao readHistoryDao;
    private BookShelfDao bookShelfDao;

    /**
     * Call this only after App.onCreate has set the context; the database is rebuilt if that
     * context differs, and otherwise the one instance is reused.
     */
    public static synchronized AppDatabase getInstance() {
        // one database an application
        if (instance == null || instanceContext != App.getAppContext()) {
            instanceContext = App.getAppContext();
            // Without allowMainThreadQueries Room throws on main-thread queries, which the reader
            // makes.
            instance = Room.databaseBuilder(App.getAppContext(), AppDatabase.class, "readbook.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public synchronized BookChapterDao getBookChapterDao() {
        // Each DAO is made lazily, once per database instance; the method is synchronized so
        // concurrent callers share one.
        if (bookChapterDao == null) bookChapterDao = new BookChapterDaoImpl(this);
        return bookChapterDao;
    }

    public synchronized ReadHistoryDao getReadHistoryDao() {
        if (readHistoryDao == null) readHistoryDao = new ReadHistoryDao(this);
        return readHistoryDao;
    }

    public synchronized BookShelfDao getBookShelfDao() {
        if (bookShelfDao == null) bookShelfDao = new BookShelfDao(this);
        return bookShelfDao;
    }
}
