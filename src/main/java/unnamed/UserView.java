/*
 * Receives the service's user info response.
 */
package unnamed;

import com.app.readbook.bean.User;

public interface UserView extends BaseView {
    void onUserInfoLoaded(ApiResponse<User> response);
}
