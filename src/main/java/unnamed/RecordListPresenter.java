/*
 * Requests page p of the cost records on top of the presenter's user map and passes the reply
 * unchanged to the view.
 */
package unnamed;

import java.util.HashMap;

public class RecordListPresenter extends BasePresenter<RecordListView> {

    public RecordListPresenter(RecordListView view) {
        super(view);
    }

    public void loadCosts(int page, boolean showLoading) {
        HashMap<String, String> map = userMap();
        map.put("p", "" + page);
        request(ApiClient.getInstance().getService().getCosts(map), showLoading, response -> view.onCostsLoaded(response));
    }
}
