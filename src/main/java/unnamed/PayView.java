/*
 * Recharge screen fed by PayPresenter: the options, the order answer for each payment way, and the
 * user as returned by an order check.
 */
package unnamed;

import com.app.readbook.bean.PayParameter;
import com.app.readbook.bean.User;
import com.app.readbook.bean.WXPayEntity;
import com.app.readbook.bean.ZFBPayEntity;

public interface PayView extends BaseView {
    void onPayParameterLoaded(ApiResponse<PayParameter> data);

    void onWxPayResult(ApiResponse<WXPayEntity> data);

    void onAliPayResult(ApiResponse<ZFBPayEntity> data);

    void onUserInfoLoaded(ApiResponse<User> data);
}
