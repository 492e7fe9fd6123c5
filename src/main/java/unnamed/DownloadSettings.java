package unnamed;

import org.json.JSONObject;

/**
 * The downloader's switches, as the ad service sends them.
 */
public class DownloadSettings {
    private final JSONObject json;

    public DownloadSettings(JSONObject json) {
        this.json = json;
    }

    public int optInt(String key, int fallback) {
        // A missing key, or one that is not a number, yields fallback.
        return json.optInt(key, fallback);
    }
}
