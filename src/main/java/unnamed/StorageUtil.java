package unnamed;

import android.os.Environment;

public class StorageUtil {
    /** External storage is mounted and writable. */
    public static boolean canUseExternalStorage() {
        // Read-only media reports a different state, so it counts as unusable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
