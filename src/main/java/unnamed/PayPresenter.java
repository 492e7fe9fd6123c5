/*
 * Keeps the order number of the last order that was created, and checkOrderStatus sends it back
 * later. createPayOrder must answer before a check can carry an order number. Each call starts
 * from the base presenter's user map and adds its own fields.
 */
package unnamed;

import java.util.HashMap;

/**
 * Recharge: the options, a new order paid by WeChat (payType 1) or Alipay (0), and the state of
 * the last order, which answers with the user as it now stands.
 */
public class PayPresenter extends BasePresenter<PayView> {

    /**
     * Set only from a create-order response and replaced by each new order.
     */
    private String orderNo;

    public PayPresenter(PayView view) {
        super(view);
    }

    public void getPayInfo() {
        request(ApiClient.getInstance().getService().getPayInfo(new HashMap<>()), true, response -> view.onPayParameterLoaded(response));
    }

    public void createPayOrder(int giftId, int payType) {
        HashMap<String, String> map = userMap();
        map.put("gift_id", "" + giftId);
        // A payType of 1 orders through WeChat. Every other value, not only 0, goes to Alipay.
        if (payType == 1) {
            map.put("pay_type", "wx");
            request(ApiClient.getInstance().getService().createWxOrder(map), true, response -> {
                // The order number is stored before the view is told, so a check the view starts
                // right away already carries it.
                orderNo = response.getData().getOrder_no();
                view.onWxPayResult(response);
            });
        } else {
            map.put("pay_type", "alipay");
            request(ApiClient.getInstance().getService().createAliOrder(map), true, response -> {
                orderNo = response.getData().getOrder_no();
                view.onAliPayResult(response);
            });
        }
    }

    public void checkOrderStatus() {
        HashMap<String, String> map = userMap();
        // Before any order exists, the check is sent without order_no.
        if (orderNo != null) map.put("order_no", orderNo);
        request(ApiClient.getInstance().getService().checkOrder(map), false, response -> view.onUserInfoLoaded(response));
    }
}
