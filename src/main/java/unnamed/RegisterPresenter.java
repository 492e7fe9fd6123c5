/*
 * Sends account, pwd and pwd2 exactly as given to the service's register call with the loading
 * indicator shown; no checks are done here, and the reply goes to the view.
 */
package unnamed;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public RegisterPresenter(RegisterView view) {
        super(view);
    }

    public void register(String account, String pwd, String pwd2) {
        HashMap<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("pwd", pwd);
        map.put("pwd2", pwd2);
        request(ApiClient.getInstance().getService().register(map), true, response -> view.onRegisterResult(response));
    }
}
