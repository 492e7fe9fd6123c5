/*
 * Screen that receives the shelf reply and the signal that a removal succeeded.
 */
package unnamed;

import com.app.readbook.bean.ShelfBook;

public interface BookShelfView extends BaseView {
    void onShelfLoaded(ApiResponse<ShelfBook> response);

    void onRemoveSuccess();
}
