package unnamed;

import android.content.Context;

/**
 * A push channel: whether it is on, and its settings.
 */
public interface PushProvider {
    /**
     * Whether the channel is on; its settings come from createConfig.
     */
    boolean isEnabled();

    PushConfig createConfig(Context context);
}
