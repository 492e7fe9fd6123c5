package unnamed;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes the push service's answers to tag, alias and mobile number operations: each is logged
 * and kept as the latest answer of its kind ("tag", "check_tag", "alias", "mobile").
 */
public class PushResultHandler {

    /**
     * One handler for the whole app, made when the class loads.
     */
    private static final PushResultHandler instance = new PushResultHandler();

    /**
     * Each kind keeps only its newest answer.
     */
    private final Map<String, JPushMessage> latest = new HashMap<>();

    public static PushResultHandler getInstance() {
        return instance;
    }

    public JPushMessage getLatest(String kind) {
        // Null until an answer of that kind has arrived.
        return latest.get(kind);
    }

    private void keep(String kind, JPushMessage message) {
        latest.put(kind, message);
        // Error code 0 is success; the sequence matches the answer to its request.
        Logger.d("push " + kind + " #" + message.getSequence() + (message.getErrorCode() == 0 ? " ok" : " failed: " + message.getErrorCode()));
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        keep("tag", message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        keep("check_tag", message);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        keep("alias", message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        keep("mobile", message);
    }
}
