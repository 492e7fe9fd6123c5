/*
 * Receives the payment result from the WeChat SDK and passes it on over LiveEventBus as a
 * MessageEvent. onCreate and onNewIntent both hand the launching intent to api.handleIntent, which
 * calls onResp with the result. onResp posts the outcome and then closes the activity.
 */
package com.app.readbook.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.readbook.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.MessageEvent;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        // api is created here and used again in onNewIntent. onNewIntent therefore depends on
        // onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent instead of the one that first started
        // the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // An errCode of 0 posts code "0" with a success message. Every other errCode, including a
        // cancelled payment, posts code "1" with a failure message.
        if (resp.errCode == 0){
            LiveEventBus.get(MessageEvent.class).post(new MessageEvent("0", "支付成功"));
        }else {
            LiveEventBus.get(MessageEvent.class).post(new MessageEvent("1", "支付失败"));
        }
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        
    }
}
