/*
 * Builds parameter maps for the book endpoints, subscribes each request through the base presenter
 * and sends the results back to the BookDetailView. loadBookInfo and loadBookDetail both finish in
 * onBookDetailLoaded. They differ in endpoint, in the id key ("book_id" or "id"), in which extra
 * fields they send, and in the second ApiObserver argument. loadCatalog stores a non-empty catalog
 * in the local AppDatabase and then asks the view to open the chapter menu. addToBookshelf starts
 * from the base presenter's userMap and uses its request helper.
 */
package unnamed;

import com.app.readbook.bean.CatelogEntity;
import com.app.readbook.database.AppDatabase;

import java.util.HashMap;

/**
 * Presenter for the book detail screen; a failed request reports its message to the view via
 * onMessage.
 */
public class BookPresenter extends BasePresenter<BookDetailView> {
    public BookPresenter(BookDetailView view) {
        super(view);
    }

    public void loadBookInfo(String bookId) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("book_id", bookId);
        // A logged-out user sends only book_id; when logged in, user_id and account are added from
        // UserSession.
        if (UserSession.user != null) {
            map.put("user_id", UserSession.userId);
            map.put("account", UserSession.account);
        }
        // Each callback checks the view for null before using it, so a result that arrives with no
        // view is dropped.
        subscribe(ApiClient.getInstance().getService().getBookInfo(map),
                new ApiObserver(view, false) {
                    @Override
                    public void onError(String t) {
                        if (null != view)
                            view.onMessage(t);
                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (null != view)
                            view.onBookDetailLoaded(response);
                    }
                });
    }
    public void loadBookDetail(String id,String sou) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        if (UserSession.user != null)
            map.put("user_id", UserSession.userId);
        // The sou flag is sent only when it is exactly "1"; for example "0" or null leaves the key
        // out.
        if (sou != null && sou.equals("1")){
            map.put("sou", sou);
        }
        subscribe(ApiClient.getInstance().getService().getBookDetail(map),
                new ApiObserver(view, true) {
                    @Override
                    public void onError(String t) {
                        if (null != view)
                            view.onMessage(t);
                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (null != view)
                            view.onBookDetailLoaded(response);
                    }
                });

    }

    public void loadCatalog(String bookId, boolean isOnLine) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("book_id", bookId);
        subscribe(ApiClient.getInstance().getService().getCatalog(map),
                new ApiObserver(view, false) {
                    @Override
                    public void onError(String t) {
                        if (null != view)
                            view.onMessage(t);
                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The cast assumes the catalog endpoint's data is a CatelogEntity.
                        CatelogEntity catelogEntity = (CatelogEntity) response.getData();
                        // A null entity, null list or empty list is ignored, so the chapter table
                        // is left as it was and openChapterMenu is not called.
                        if (null != catelogEntity && null != catelogEntity.getCatelog() && catelogEntity.getCatelog().size() != 0) {
                            // The catalog is written before the view is told, so openChapterMenu
                            // runs only after replaceCatalog has returned.
                            AppDatabase.getInstance().getBookChapterDao().replaceCatalog(catelogEntity.getCatelog(), true);
                            if (null != view)
                                view.openChapterMenu();
                        }

                    }
                });

    }

    /**
     * Puts the book on the logged-in user's shelf.
     */
    public void addToBookshelf(String bookId) {
        // userMap comes from the base presenter; book_id is added to it.
        HashMap<String, String> map = userMap();
        map.put("book_id", bookId);
        request(ApiClient.getInstance().getService().addToShelf(map), true, response -> view.onAddedToBookshelf());
    }
}
