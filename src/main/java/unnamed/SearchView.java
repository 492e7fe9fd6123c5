/*
 * Receives one page of search results as a book list response.
 */
package unnamed;

import com.app.readbook.bean.BookListEntity;

public interface SearchView extends BaseView {
    void onBooksLoaded(ApiResponse<BookListEntity> response);
}
