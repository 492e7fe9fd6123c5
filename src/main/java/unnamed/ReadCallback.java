package unnamed;

/**
 * What the reader asks of its screen.
 */
public interface ReadCallback {
    /** The chapter's text is needed; open says whether to show it once it is there. */
    void onRequestChapter(long chapterId, boolean open);

    /** The catalog was read from the database. */
    void onCatalogLoaded();

    /** The chapter being opened has no text yet: fetch it, then show it. */
    void onDownloadChapter(long chapterId, boolean retry);
}
