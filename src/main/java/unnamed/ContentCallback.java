package unnamed;

/**
 * What the reader tells its screen about the chapter shown.
 */
public interface ContentCallback {
    /** A chapter was opened by turning pages into it. */
    void onLoadSuccess(BookChapter chapter);

    /** A chapter could not be shown. */
    void onLoadFailure(BookChapter chapter);

    /** Every tenth chapter start: a moment to send the reading position to the service. */
    void onRetry();

    /** The footer was refreshed. */
    void onEmpty();
}
