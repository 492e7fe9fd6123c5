package unnamed;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

public class DownloadHelper {

    /**
     * A download whose file is already there, from the same url, is not started again: the
     * callback gets the finished one and true comes back.
     */
    public static boolean handle(DownloadItem item, DownloadInfo done, int level, InterceptCallback callback) {
        // Any miss lets the download start: no record, no url, a different url, or no file at
        // savePath.
        if (done == null || done.url == null || !done.url.equals(item.url) || !new File(done.savePath).isFile()) {
            return false;
        }
        // True comes back even when there is no callback.
        if (callback != null) callback.onIntercepted(done, level);
        return true;
    }
}
