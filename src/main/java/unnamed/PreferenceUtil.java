/*
 * Reads and writes string values in a private preferences file named by the caller.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * String values in a named preferences file.
 */
public class PreferenceUtil {

    public static String getString(Context context, String fileName, String key, String fallback) {
        // Returns the fallback when the key is absent from that file.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, fallback);
    }

    public static void putAll(Context context, String fileName, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        // The whole map goes through one editor, so the values are saved together.
        for (Map.Entry<String, String> entry : values.entrySet()) editor.putString(entry.getKey(), entry.getValue());
        // apply writes to disk in the background and returns without reporting success.
        editor.apply();
    }
}
