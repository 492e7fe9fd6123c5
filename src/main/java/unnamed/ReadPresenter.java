package unnamed;

import com.app.readbook.bean.CatelogEntity;
import com.app.readbook.database.AppDatabase;

import java.util.HashMap;

/**
 * The reader's calls to the service: the catalog and the chapter texts, kept in the local
 * database; the shelf; and the reading position, which the service keeps as the user's history.
 */
public class ReadPresenter extends BasePresenter<ReadView> {

    public ReadPresenter(ReadView view) {
        super(view);
    }

    /**
     * Stores the service's catalog; the view hears of it also when the service can't be reached,
     * so reading goes on from what is stored.
     */
    public void loadCatalog(int bookId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("book_id", "" + bookId);
        subscribe(ApiClient.getInstance().getService().getCatalog(map), new ApiObserver<CatelogEntity>(view, false) {
            @Override
            public void onSuccess(ApiResponse<CatelogEntity> response) {
                // A reply without data or without a catalog leaves the stored catalog as it was.
                if (response.getData() != null && response.getData().getCatelog() != null) {
                    AppDatabase.getInstance().getBookChapterDao().replaceCatalog(response.getData().getCatelog(), false);
                }
                if (view != null) view.onCatalogReady();
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.onCatalogReady();
            }
        });
    }

    /**
     * Stores the chapter's text before telling the view, so onChapterReady can find it in the
     * database. open is passed through unchanged.
     */
    public void loadChapter(int bookId, long chapterId, boolean open) {
        HashMap<String, String> map = new HashMap<>();
        map.put("book_id", "" + bookId);
        map.put("chapter_id", "" + chapterId);
        // user_id is sent only when a user is logged in.
        if (UserSession.userId != null) map.put("user_id", UserSession.userId);
        request(ApiClient.getInstance().getService().getChapterContent(map), false, response -> {
            AppDatabase.getInstance().getBookChapterDao().saveContent(response.getData());
            view.onChapterReady(chapterId, open);
        });
    }

    public void addToShelf(int bookId) {
        HashMap<String, String> map = userMap();
        map.put("book_id", "" + bookId);
        request(ApiClient.getInstance().getService().addToShelf(map), true, response -> {
            // The local shelf state becomes 1 only after the service has accepted the add.
            AppDatabase.getInstance().getBookShelfDao().updateShelfState(bookId, 1);
            view.onAddedToShelf();
        });
    }

    /**
     * Tells the service where the logged-in user is in the book; nothing is sent when nobody is
     * logged in.
     */
    public void saveHistory(int bookId, BookChapter chapter) {
        if (UserSession.token == null || chapter == null) return;
        HashMap<String, String> map = userMap();
        map.put("book_id", "" + bookId);
        map.put("chapter_id", "" + chapter.chapterId);
        // Both results are dropped: a failed history save never reaches the reader, and no view is
        // told.
        subscribe(ApiClient.getInstance().getService().saveHistory(map), new ApiObserver<Object>(null, false) {
            @Override
            public void onSuccess(ApiResponse<Object> response) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
