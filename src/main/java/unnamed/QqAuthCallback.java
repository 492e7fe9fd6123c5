package unnamed;

import com.app.readbook.bean.LoginReqUserInfo;

/**
 * The end of a QQ sign-in: the profile to log in with, or a failure.
 */
public interface QqAuthCallback {
    void onSuccess(LoginReqUserInfo userInfo);

    /**
     * No reason is given; only success carries data.
     */
    void onFailure();
}
