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
        subscribe(ApiClient.getInstance().getService().register(map), new ApiObserver<Object>(view, true) {
            @Override
            public void onSuccess(ApiResponse<Object> response) {
                if (view != null) view.onRegisterResult(response);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.onMessage(msg);
            }
        });
    }
}
