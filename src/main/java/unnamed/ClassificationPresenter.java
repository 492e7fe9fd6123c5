package unnamed;

import java.util.HashMap;

/**
 * Category requests for the classification screens; each answer goes to the matching view
 * callback.
 */
public class ClassificationPresenter extends BasePresenter<ClassificationView> {

    public ClassificationPresenter(ClassificationView view) {
        super(view);
    }

    /**
     * The categories of one channel: 1 or 0.
     */
    public void requestByType(int type) {
        HashMap<String, String> map = new HashMap<>();
        // The service takes every parameter as text, so numbers are turned into strings.
        map.put("type", "" + type);
        // No loading indicator for the category list.
        request(ApiClient.getInstance().getService().getGroups(map), false, response -> view.onGroupsLoaded(response));
    }

    /**
     * One page of a category's books. number picks a word-count range (0 all, 1 under 500,000,
     * 2 500,000 to 2,000,000, 3 over); type 1 is all, 2 ongoing, 3 finished.
     */
    public void loadClassificationBooks(int number, int groupId, int type, int page, boolean showLoading) {
        HashMap<String, String> map = new HashMap<>();
        map.put("number", "" + number);
        map.put("group_id", "" + groupId);
        map.put("type", "" + type);
        // p is the page number, passed through unchanged.
        map.put("p", "" + page);
        request(ApiClient.getInstance().getService().getGroupBooks(map), showLoading, response -> view.onBookListLoaded(response));
    }
}
