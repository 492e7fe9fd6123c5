package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the service's version reply: {code, msg, data: {version_code, version_name, update_url,
 * update_info}}.
 */
public class UpdateCallback {

    /**
     * The version data when it is newer than the running app's version code, else null.
     */
    public JSONObject parseJson(String json, long currentVersionCode) throws JSONException {
        JSONObject reply = new JSONObject(json);
        // A missing code reads as 0 and counts as a failed reply.
        if (reply.optInt("code") != 200) return null;
        JSONObject data = reply.getJSONObject("data");
        // A missing data object throws. A missing version_code reads as 0, so it is never newer.
        return data.optLong("version_code") > currentVersionCode ? data : null;
    }
}
