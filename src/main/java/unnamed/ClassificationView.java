package unnamed;

import com.app.readbook.bean.BookListEntity;
import com.app.readbook.bean.GroupBook;

/**
 * The categories tab takes the groups, the category list takes its books.
 */
public interface ClassificationView extends BaseView {
    /**
     * Both callbacks default to empty, so a screen overrides only the one it uses.
     */
    default void onGroupsLoaded(ApiResponse<GroupBook> response) {
    }

    default void onBookListLoaded(ApiResponse<BookListEntity> response) {
    }
}
