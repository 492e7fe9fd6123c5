/*
 * Sends a keyword search for page p, with or without the loading indicator, and passes the book
 * list reply to the view.
 */
package unnamed;

import java.util.HashMap;

public class SearchPresenter extends BasePresenter<SearchView> {

    public SearchPresenter(SearchView view) {
        super(view);
    }

    public void search(String keyword, int page, boolean showLoading) {
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("p", "" + page);
        request(ApiClient.getInstance().getService().search(map), showLoading, response -> view.onBooksLoaded(response));
    }
}
