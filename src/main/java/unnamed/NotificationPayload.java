/*
 * Turns notification fields into a JSON string under the keys extra, notification_jump_url,
 * show_toast and business_type.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationPayload {
    public static String buildPayload(String extrea, String notification_jump_url,
                                      boolean isShowToastWhenNotificationsOff, String busiType) {
        JSONObject json = new JSONObject();
        try {
            json.put("extra", extrea);
            // A null or empty jump URL leaves its key out instead of writing an empty value.
            if (!TextUtils.isEmpty(notification_jump_url))
                json.put("notification_jump_url", notification_jump_url);
            json.put("show_toast", isShowToastWhenNotificationsOff);
            json.put("business_type", busiType);
        } catch (JSONException e) {
            // After a JSONException the keys already put are still returned in the string.
            e.printStackTrace();
        }
        return json.toString();
    }

}
