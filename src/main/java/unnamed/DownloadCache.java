/*
 * Holds one shared map of finished downloads by id. Every call to getInstance returns the same
 * object, whatever context is passed in, and synchronized access keeps the map consistent across
 * threads.
 */
package unnamed;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The finished downloads, by id.
 */
public class DownloadCache {

    private static final DownloadCache instance = new DownloadCache();

    private final Map<Integer, DownloadInfo> done = new HashMap<>();

    public static DownloadCache getInstance(Context context) {
        return instance;
    }

    public synchronized DownloadInfo get(int id) {
        return done.get(id);
    }

    public synchronized void put(DownloadInfo info) {
        // Keyed by the info's id, so a later record with the same id replaces the earlier one.
        done.put(info.id, info);
    }
}
