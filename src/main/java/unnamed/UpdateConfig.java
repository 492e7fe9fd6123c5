package unnamed;

import android.app.Activity;

/**
 * What the update check asks and how its dialog looks: the version url, the bar and text colours
 * of its button, the image at its top, and the callback that reads the reply.
 */
public class UpdateConfig {
    final Activity activity;
    String url;
    /**
     * Colours left unset stay 0, which as a colour is fully transparent.
     */
    int barColor;
    int textColor;
    int topImageRes;
    /**
     * Set by default, so the check works without calling setCallback.
     */
    UpdateCallback callback = new UpdateCallback();

    UpdateConfig(Activity activity) {
        this.activity = activity;
    }

    public static class Builder {
        private final UpdateConfig config;

        Builder(Activity activity) {
            config = new UpdateConfig(activity);
        }

        public Builder setUrl(String url) {
            config.url = url;
            return this;
        }

        public Builder setBarColor(int color) {
            config.barColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            config.textColor = color;
            return this;
        }

        /** The image shown at the top of the update dialog. */
        public Builder setLayoutRes(int imageRes) {
            config.topImageRes = imageRes;
            return this;
        }

        public Builder setCallback(UpdateCallback callback) {
            config.callback = callback;
            return this;
        }

        /**
         * Returns at once, because the request runs on its own thread. url must be set first: a
         * null url throws inside check, and no dialog ever appears.
         */
        public void start() {
            UpdateManager.check(config);
        }
    }
}
