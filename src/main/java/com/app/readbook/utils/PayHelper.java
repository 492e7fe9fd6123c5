/*
 * One shared helper starts payments. WexPay builds a WeChat PayReq from the order's fields and
 * sends it. AliPay runs Alipay's blocking pay call on a new thread and reports the result on the
 * main thread to the single listener last given to setIPayListener.
 */
package com.app.readbook.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.app.readbook.bean.WXPayEntity;
import com.app.readbook.bsae.App;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import unnamed.MessageEvent;

/**
 * Pays an order through WeChat or Alipay. WeChat answers in WXPayEntryActivity; when the request
 * can't even reach WeChat (no WeChat app), the failure is posted here the same way. Alipay answers
 * the listener: "9000" is paid.
 */
public class PayHelper {

    public interface IPayListener {
        void onSuccess();

        void onFail();
    }

    private static final PayHelper instance = new PayHelper();
    private IPayListener listener;

    public static PayHelper getInstance() {
        return instance;
    }

    public void setIPayListener(IPayListener listener) {
        this.listener = listener;
    }

    public void WexPay(WXPayEntity entity) {
        IWXAPI api = WXAPIFactory.createWXAPI(App.getAppContext(), entity.getAppid());
        PayReq req = new PayReq();
        req.appId = entity.getAppid();
        req.partnerId = entity.getPartnerid();
        req.prepayId = entity.getPrepayid();
        req.packageValue = entity.getPackageValue();
        req.nonceStr = entity.getNoncestr();
        req.timeStamp = entity.getTimestamp();
        req.sign = entity.getSign();
        // sendReq returns false when the request could not be handed to WeChat; the failure is
        // then posted as a MessageEvent with code "1".
        if (!api.sendReq(req)) {
            LiveEventBus.get(MessageEvent.class).post(new MessageEvent("1", "支付失败"));
        }
    }

    public void AliPay(Activity activity, String orderStr) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // payV2 blocks until Alipay finishes, which is why it runs off the main thread.
            Map<String, String> result = new PayTask(activity).payV2(orderStr, true);
            boolean paid = result != null && "9000".equals(result.get("resultStatus"));
            main.post(() -> {
                // The listener is read when the result arrives, so one set after paying started
                // still hears it; with none set, the result is dropped.
                if (listener == null) return;
                if (paid) listener.onSuccess();
                else listener.onFail();
            });
        }).start();
    }
}
