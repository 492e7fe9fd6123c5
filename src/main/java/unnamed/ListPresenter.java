/*
 * Requests one page of the book list for a group and passes the response, or the error message, to
 * the attached view.
 */
package unnamed;

import java.util.HashMap;

public class ListPresenter extends BasePresenter<BookGroupView> {
    public ListPresenter(BookGroupView listener) {
        super(listener);
    }

    public void loadList(int sort, int groupId, int p, int length, boolean showLoading) {
        // Every parameter is sent as a string, and type is fixed at 1.
        HashMap hashMap = new HashMap();
        hashMap.put("p", "" + p);
        hashMap.put("length", "" + length);
        hashMap.put("type", "1");
        hashMap.put("group_id", "" + groupId);
        hashMap.put("sort", "" + sort);

        subscribe(ApiClient.getInstance().getService().getBookList(hashMap), new ApiObserver(view, showLoading) {
            @Override
            public void onError(String str) {
                // The error message reaches the view only while a view is attached.
                if (view != null) {
                    view.onMessage(str);
                }
            }

            @Override
            public void onSuccess(ApiResponse apiResponse) {
                view.onListLoaded(apiResponse);
            }
        });
    }
}
