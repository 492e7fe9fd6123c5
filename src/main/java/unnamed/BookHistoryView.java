/*
 * Screen that receives a page of reading history from BookHistoryPresenter.
 */
package unnamed;

import com.app.readbook.bean.BookHistoryList;

public interface BookHistoryView extends BaseView {
    void onHistoryLoaded(ApiResponse<BookHistoryList> response);
}
