package unnamed;

import java.util.HashMap;

public class BookListPresenter extends BasePresenter<BookListView> {

    public BookListPresenter(BookListView view) {
        super(view);
    }

    /**
     * One page of a home page section: name 1 latest ranking, 2 new books, 3 editor's picks,
     * 4 limited free; type is the channel.
     */
    public void loadBookList(int name, int type, int page, boolean showLoading) {
        // All three numbers go as decimal strings. No user fields are sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", "" + name);
        map.put("type", "" + type);
        map.put("p", "" + page);
        request(ApiClient.getInstance().getService().getBookList(map), showLoading, response -> view.onBookListLoaded(response));
    }
}
