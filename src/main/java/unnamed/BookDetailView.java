/*
 * Callbacks a book detail screen receives: the detail reply, opening the chapter menu and the
 * shelf addition.
 */
package unnamed;

import com.app.readbook.bean.BookDetailEntity;

public interface BookDetailView extends BaseView {
    void onBookDetailLoaded(ApiResponse<BookDetailEntity> response);

    void openChapterMenu();

    void onAddedToBookshelf();
}
