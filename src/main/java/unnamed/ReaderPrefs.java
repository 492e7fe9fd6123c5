package unnamed;

import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.database.AppDatabase;
import com.app.readbook.utils.SPUtils;

/**
 * The reader's settings, kept between readings, and the local record of each book opened.
 */
public class ReaderPrefs {

    private static final String KEY = "read_config";

    /**
     * Never null: with nothing saved, ReadConfig's defaults are returned.
     */
    public static ReadConfig getConfig() {
        ReadConfig config = SPUtils.getInstance().getObject(KEY, ReadConfig.class);
        if (config == null) config = new ReadConfig();
        // Worked out again on every load, so it always follows textSize, even when an older pixel
        // size was saved with it.
        config.textSizePx = PageLayouter.toTextSizePx(config.textSize);
        return config;
    }

    public static void saveConfig(ReadConfig config) {
        SPUtils.getInstance().put(KEY, config);
    }

    /**
     * Makes sure the book has its row in the local shelf table.
     */
    public static void syncBook(BookBaseInfo book) {
        AppDatabase.getInstance().getBookShelfDao().insertBook(book.bookId, book.title, book.author, book.coverImg);
    }
}
