/*
 * Requests one page of payment records, with the page number sent as p on top of the user map, and
 * hands the reply unchanged to the view.
 */
package unnamed;

import java.util.HashMap;

public class RecordTranslatePresenter extends BasePresenter<RecordTranslateView> {

    public RecordTranslatePresenter(RecordTranslateView view) {
        super(view);
    }

    public void loadPayments(int page, boolean showLoading) {
        HashMap<String, String> map = userMap();
        map.put("p", "" + page);
        request(ApiClient.getInstance().getService().getPayments(map), showLoading, response -> view.onPayListLoaded(response));
    }
}
