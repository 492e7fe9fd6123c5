/*
 * Asks for one page of the book list with the fixed "name" value "4" and a page number. The
 * response goes to the view's onBookListLoaded, and showLoading is passed to the base request.
 */
package unnamed;

import java.util.HashMap;

public class LimitedListPresenter extends BasePresenter<LimitedListView> {

    public LimitedListPresenter(LimitedListView view) {
        super(view);
    }

    public void loadLimitedBooks(int page, boolean showLoading) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", "4");
        map.put("p", "" + page);
        request(ApiClient.getInstance().getService().getBookList(map), showLoading, response -> view.onBookListLoaded(response));
    }
}
