/*
 * Supplies string keys and accepts batches of download tasks with a mode.
 */
package unnamed;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

public interface TaskBatchSource {
    List<String> getKeys();

    void enqueue(List<DownloadInfo> tasks, int mode);
}
