/*
 * Turns encoded strings back into text: input first goes through StringCodec.decode and then
 * Base64. xorDecode also combines each byte with the key's characters in turn, and decodeField
 * applies this to one JSON field.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

public class XorCodec {
    public static String decodeBase64(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        input = StringCodec.decode(input);
        byte[] data = Base64.decode(input, Base64.DEFAULT);
        return new String(data);
    }

    public static String xorDecode(String input, String key) {
        if (TextUtils.isEmpty(input) || TextUtils.isEmpty(key)) {
            return null;
        }
        input = StringCodec.decode(input);
        byte[] data = Base64.decode(input, Base64.DEFAULT);
        int keyLength = key.length();
        int dataLength = data.length;
        StringBuilder builder = new StringBuilder();
        int j = 0;
        for (int i = 0; i < dataLength; i++) {
            // The key index wraps around: with a key of length 3, the fourth byte uses the key's
            // first character again.
            if (j >= keyLength ) {
                j = j % keyLength;
            }
            // Each output character comes from one decoded byte combined with one key character,
            // so the result has one character per byte.
            builder.append((char) (data[i] ^ key.charAt(j++)));
        }
        return builder.toString();
    }

    public static String decodeField(JSONObject json, String field, String xorKey) {
        // A missing field gives an empty string, which xorDecode turns into null.
        String value = json.optString(field);
        return xorDecode(value, xorKey);
    }
}
