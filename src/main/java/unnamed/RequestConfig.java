/*
 * Holds the settings of one download request, including its headers and two long values, one of
 * which resolve picks.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class RequestConfig {
    public String url;
    public String path;
    public String name;
    public String mimeType;
    public String md5;

    public long primary;
    public long fallback;

    public final List<Pair<String, String>> headers = new ArrayList<>();

    public long resolve() {
        return firstPositive(primary, fallback);
    }

    public static long firstPositive(long primary, long fallback) {
        // A value above zero wins: primary 0 or -1 with fallback 500 gives 500, while primary 300
        // gives 300.
        return primary > 0 ? primary : fallback;
    }
}
