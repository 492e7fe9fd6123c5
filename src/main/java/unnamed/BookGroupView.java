package unnamed;

/**
 * A group's list of books, paged; failures come as messages.
 */
public interface BookGroupView extends BaseView, ReaderListener {
    /**
     * Raw ApiResponse, so data is unchecked and implementations must cast it.
     */
    void onListLoaded(ApiResponse response);
}
