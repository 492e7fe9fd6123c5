/*
 * Fetches one channel's home page without a loading dialog and hands the reply to TypeListView.
 */
package unnamed;

import java.util.HashMap;

public class BookCityPresenter extends BasePresenter<TypeListView> {

    public BookCityPresenter(TypeListView view) {
        super(view);
    }

    /**
     * The home page of one channel: "1" or "0".
     */
    public void requestByType(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        // Only a code-200 reply reaches onHomeLoaded. Any other reply shows as a message.
        request(ApiClient.getInstance().getService().getHome(map), false, response -> view.onHomeLoaded(response));
    }
}
