/*
 * Requests one page of the logged-in user's reading history and hands a code-200 reply to
 * BookHistoryView.
 */
package unnamed;

import java.util.HashMap;

public class BookHistoryPresenter extends BasePresenter<BookHistoryView> {

    public BookHistoryPresenter(BookHistoryView view) {
        super(view);
    }

    public void loadHistory(int page, boolean showLoading) {
        HashMap<String, String> map = userMap();
        // The page number is sent as text, since every form field is a string.
        map.put("p", "" + page);
        request(ApiClient.getInstance().getService().getHistory(map), showLoading, response -> view.onHistoryLoaded(response));
    }
}
