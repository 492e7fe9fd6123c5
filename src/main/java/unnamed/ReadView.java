/*
 * Callbacks the reader presenter makes when its catalog, chapter or shelf requests finish.
 */
package unnamed;

public interface ReadView extends BaseView {
    void onCatalogReady();

    void onChapterReady(long chapterId, boolean open);

    void onAddedToShelf();
}
