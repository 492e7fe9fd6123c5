/*
 * Receives the book list page that LimitedListPresenter requested.
 */
package unnamed;

import com.app.readbook.bean.BookListEntity;

public interface LimitedListView extends BaseView {
    void onBookListLoaded(ApiResponse<BookListEntity> response);
}
