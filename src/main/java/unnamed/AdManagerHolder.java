package unnamed;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Holds the ad SDK's manager.
 */
public class AdManagerHolder {

    /**
     * Built once when the class loads; get() always returns this same instance.
     */
    private static final TTAdManager manager = new TTAdManager();

    public static TTAdManager get() {
        return manager;
    }
}
