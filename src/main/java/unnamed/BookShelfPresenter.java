/*
 * Loads the logged-in user's shelf for a type and removes entries from it, reporting both results
 * to BookShelfView.
 */
package unnamed;

import java.util.HashMap;

public class BookShelfPresenter extends BasePresenter<BookShelfView> {

    public BookShelfPresenter(BookShelfView view) {
        super(view);
    }

    public void requestShelf(String type) {
        HashMap<String, String> map = userMap();
        map.put("type", type);
        // The list loads without a loading dialog, while a removal shows one.
        request(ApiClient.getInstance().getService().getShelf(map), false, response -> view.onShelfLoaded(response));
    }

    /**
     * Takes the shelf entry with this id off the user's shelf.
     */
    public void removeBook(String id) {
        HashMap<String, String> map = userMap();
        map.put("id", id);
        // onRemoveSuccess gets no payload, only the fact that the reply had code 200.
        request(ApiClient.getInstance().getService().removeFromShelf(map), true, response -> view.onRemoveSuccess());
    }
}
