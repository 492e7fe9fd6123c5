/*
 * Login screen: LoginPresenter hands it the user response after a login.
 */
package unnamed;

import com.app.readbook.bean.User;

public interface LoginView extends BaseView {
    void onLoginSuccess(ApiResponse<User> resp);
}
