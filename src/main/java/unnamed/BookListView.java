/*
 * Screen that receives one page of a home-page section from BookListPresenter.
 */
package unnamed;

import com.app.readbook.bean.BookListEntity;

public interface BookListView extends BaseView {
    void onBookListLoaded(ApiResponse<BookListEntity> response);
}
