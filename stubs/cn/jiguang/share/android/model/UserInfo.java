package cn.jiguang.share.android.model;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Stand-in for the JShare sign-in SDK (WeChat, Weibo), which can't be had here: with no
 * platform app installed, authorization fails, unless a test has set the answer itself.
 */
public class UserInfo extends BaseResponseInfo {
    public UserInfo(String originData) {
        super(originData);
    }

    private String field(String key) {
        try {
            return new JSONObject(getOriginData()).optString(key, null);
        } catch (JSONException e) {
            return null;
        }
    }

    public String getOpenid() {
        return field("openid");
    }

    public String getName() {
        return field("name");
    }

    public String getImageUrl() {
        return field("imageUrl");
    }

    public int getGender() {
        String gender = field("gender");
        return gender == null ? 0 : Integer.parseInt(gender);
    }
}
