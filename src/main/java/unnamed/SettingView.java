/*
 * Told once the memory images and cache folders have been cleared.
 */
package unnamed;

public interface SettingView extends BaseView {
    void onCacheCleared();
}
