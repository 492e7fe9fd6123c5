/*
 * Keeps callbacks in a shared map under string keys so that a later result can find its callback.
 * register adds an entry or replaces one. invokeCallbackWithResult and invokeCallback remove the
 * entry before calling it, so each registration fires at most once. requestPermissions registers
 * under a fresh key and passes that key to the delegate activity.
 */
package unnamed;

import android.text.TextUtils;

import com.ss.android.downloadlib.activity.TTDelegateActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CallbackRegistry {

    /**
     * The map is synchronized, so single put and remove calls from different threads do not
     * interleave.
     */
    public static Map<String, ResultCallback> callbacks = Collections.synchronizedMap(new HashMap<String, ResultCallback>());

    public static void register(String s, ResultCallback callback) {
        // Empty keys and null callbacks are dropped, and a repeated key replaces the earlier
        // callback.
        if (TextUtils.isEmpty(s) || callback == null) {
            return;
        }
        callbacks.put(s, callback);
    }

    public static void invokeCallbackWithResult(String s, String result) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // The entry is removed first, so a second result for the same key finds nothing and
        // returns.
        ResultCallback cb = remove(s);
        if (cb == null) {
            return;
        }
        cb.onResult(result);
    }

    public static void invokeCallback(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        ResultCallback cb = remove(s);
        if (cb == null) {
            return;
        }
        cb.onDone();
    }

    public static void requestPermissions(String[] permissions, ResultCallback callback) {
        // A null or empty permission array returns without registering or requesting anything.
        if (permissions == null || permissions.length <= 0) {
            return;
        }
        // The key is a random UUID, so two requests never share one. It is registered before the
        // request starts, so the result can find its callback.
        String key = UUID.randomUUID().toString();
        register(key, callback);
        TTDelegateActivity.requestPermission(key, permissions);
    }

    public static boolean hasPermission(String model) {
        return AppContext.getPermissionChecker().hasPermission(AppContext.getContext(), model);
    }

    public static ResultCallback remove(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return callbacks.remove(key);
    }

    public interface ResultCallback {
        void onResult(String s);
        void onDone();
    }
}
