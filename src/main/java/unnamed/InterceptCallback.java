package unnamed;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Told when a download is not started because it is done already.
 */
public interface InterceptCallback {
    /**
     * level is passed on unchanged from the interceptor's call.
     */
    void onIntercepted(DownloadInfo done, int level);
}
