/*
 * Clears Glide's memory images, then empties the internal and external cache folders, and only
 * then tells the view.
 */
package unnamed;

import com.app.readbook.bsae.App;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Clears what the app caches: the images in memory and everything in its cache folders.
 */
public class SettingPresenter extends BasePresenter<SettingView> {

    public SettingPresenter(SettingView view) {
        super(view);
    }

    public void clearCache() {
        Glide.get(App.getAppContext()).clearMemory();
        deleteContents(App.getAppContext().getCacheDir());
        deleteContents(App.getAppContext().getExternalCacheDir());
        view.onCacheCleared();
    }

    private static void deleteContents(File dir) {
        // listFiles gives null for a null folder or a plain file, which ends the recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Children are emptied first because File.delete fails on a non-empty folder; the top
            // folders themselves stay.
            deleteContents(f);
            f.delete();
        }
    }
}
