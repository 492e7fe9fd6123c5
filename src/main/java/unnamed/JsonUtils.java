/*
 * Small helpers for org.json objects: reading a long stored as text or as a number, copying and
 * merging entries, and a settings check on one MIME type.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * simple json utils
 */
public class JsonUtils {
    public static long getLong(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return 0;
        }
        // optString gives the value as text, so both 123 and "123" parse to 123, and a missing key
        // gives an empty string.
        String stringValue = jsonObject.optString(key); //optString尽量不要传null
        long id = 0;
        try {
            // Text that is not a whole number, such as "12.5" or an empty string, throws here, and
            // the result stays 0.
            id = Long.valueOf(stringValue);
        } catch (NumberFormatException e) {
        }
        return id;
    }

    public static JSONObject copyOf(JSONObject from) {
        return putAll(from, new JSONObject());
    }


    public static JSONObject putAll(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return to;
        }
        try {
            // Keys already in to are overwritten. If a put fails, the loop stops and to keeps the
            // entries copied so far.
            for (Iterator<String> iterator = from.keys(); iterator.hasNext(); ) {
                String nextKey = iterator.next();
                to.put(nextKey, from.get(nextKey));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return to;
    }


    public static JSONObject mergeAll(JSONObject... jsonObjects) {
        JSONObject ret = new JSONObject();
        if (jsonObjects == null || jsonObjects.length == 0) {
            return ret;
        }
        // Objects are copied in order, so on a shared key the later one wins: a:1 followed by a:2
        // gives a:2.
        for (JSONObject o : jsonObjects) {
            if (o != null) {
                putAll(o, ret);
            }
        }
        return ret;
    }

    public static boolean isApkPatchMime(DownloadSettings settings, String mimeType) {
        // A missing setting counts as 1, so the check applies unless the setting is turned off.
        if (settings != null && settings.optInt("apk_update_handler_enable", 1) == 1) {
            return "application/ttpatch".equals(mimeType);
        }
        return false;
    }
}
