/*
 * Push provider that always reports itself enabled, never disabled, and supplies no configuration:
 * createConfig returns null.
 */
package unnamed;

import android.content.Context;

public class DefaultPushProvider implements PushProvider {
    @Override
    public boolean isEnabled() {
        return true;
    }

    public boolean isDisabled() {
        return false;
    }

    @Override
    public PushConfig createConfig(Context context) {
        return null;
    }

}
