package unnamed;

import com.app.readbook.bean.User;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Logs in with an account, or with a sign-in platform's profile, and fetches the user. The login
 * screen is told of a login; the "my" tab, which logs in from its own page, gets the user.
 */
public class LoginPresenter extends BasePresenter<BaseView> {

    public LoginPresenter(BaseView view) {
        super(view);
    }

    public void login(String account, String pwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("pwd", pwd);
        // Shows loading, and the answer goes through toView like the other logins.
        request(ApiClient.getInstance().getService().login(map), true, toView);
    }

    /**
     * type names the platform ("qq", "WX", "SinaWeibo", "yj"); json is its profile or token.
     */
    public void loginWith(String type, String json) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("info", json);
        // The platform's profile goes as a single string under info.
        request(ApiClient.getInstance().getService().thirdLogin(map), true, toView);
    }

    public void getUserInfo() {
        // Sent with userMap, and no loading is shown.
        request(ApiClient.getInstance().getService().getUserInfo(userMap()), false, toView);
    }

    /**
     * Set during construction, before any request can use it. A view that is neither LoginView nor
     * UserView gets nothing.
     */
    private final Consumer<ApiResponse<User>> toView = response -> {
        if (view instanceof LoginView) {
            ((LoginView) view).onLoginSuccess(response);
        } else if (view instanceof UserView) {
            ((UserView) view).onUserInfoLoaded(response);
        }
    };
}
