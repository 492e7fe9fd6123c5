/*
 * Runs the recharge screen: it shows the user's balance, fills up to five top-up slots from the
 * pay parameters the presenter loads, and keeps the chosen option's giftId and the payment method
 * in payType. The pay button sends both to the presenter, and the order data that comes back
 * through onWxPayResult or onAliPayResult is passed to PayHelper. A success from PayHelper's
 * listener, or any MessageEvent on the bus, leads to an order status check. payList, rate and
 * currencyName are set in onPayParameterLoaded and are read by the slot labels, the gift texts and
 * giftIdAt.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.app.readbook.R;
import com.app.readbook.bean.PayInfolist;
import com.app.readbook.bean.PayParameter;
import com.app.readbook.bean.User;
import com.app.readbook.bean.WXPayEntity;
import com.app.readbook.bean.ZFBPayEntity;
import com.app.readbook.bsae.BaseActivity;
import com.app.readbook.utils.AppUtils;
import com.app.readbook.utils.PayHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kyle.radiogrouplib.NestedRadioGroup;
import com.kyle.radiogrouplib.NestedRadioLayout;

import java.util.List;

import unnamed.ApiResponse;
import unnamed.MessageEvent;
import unnamed.PayPresenter;
import unnamed.PayView;

public class PayDetailActivity extends BaseActivity<PayPresenter> implements PayView {
    @BindView(R.id.ll_back)
    public LinearLayout ll_back;

    @BindView(R.id.nrl_1)
    public NestedRadioLayout nrl_1;
    @BindView(R.id.nrl_2)
    public NestedRadioLayout nrl_2;
    @BindView(R.id.nrl_3)
    public NestedRadioLayout nrl_3;
    @BindView(R.id.nrl_4)
    public NestedRadioLayout nrl_4;
    @BindView(R.id.nrl_5)
    public NestedRadioLayout nrl_5;

    @BindView(R.id.nrl_1_tv1)
    public TextView nrl_1_tv1;
    @BindView(R.id.nrl_2_tv1)
    public TextView nrl_2_tv1;
    @BindView(R.id.nrl_3_tv1)
    public TextView nrl_3_tv1;
    @BindView(R.id.nrl_4_tv1)
    public TextView nrl_4_tv1;
    @BindView(R.id.nrl_5_tv1)
    public TextView nrl_5_tv1;

    @BindView(R.id.nrl_1_tv2)
    public TextView nrl_1_tv2;
    @BindView(R.id.nrl_2_tv2)
    public TextView nrl_2_tv2;
    @BindView(R.id.nrl_3_tv2)
    public TextView nrl_3_tv2;
    @BindView(R.id.nrl_4_tv2)
    public TextView nrl_4_tv2;
    @BindView(R.id.nrl_5_tv2)
    public TextView nrl_5_tv2;

    @BindView(R.id.nrl_1_tv3)
    public TextView nrl_1_tv3;
    @BindView(R.id.nrl_2_tv3)
    public TextView nrl_2_tv3;
    @BindView(R.id.nrl_3_tv3)
    public TextView nrl_3_tv3;
    @BindView(R.id.nrl_4_tv3)
    public TextView nrl_4_tv3;
    @BindView(R.id.nrl_5_tv3)
    public TextView nrl_5_tv3;

    @BindView(R.id.rg_pay)
    public NestedRadioGroup rg_pay;//充值列表

    @BindView(R.id.tv_price)
    public TextView tv_price;//汇率

    @BindView(R.id.tv_name)
    public TextView tv_name;//货币

    @BindView(R.id.payWay_choose)
    public RadioGroup payWay_choose;//支付方式

    @BindView(R.id.btn_pay)
    public Button btn_pay;//立即支付

    @BindView(R.id.tv_user_price)
    public TextView tv_user_price;//用户余额

    @BindView(R.id.weChat)
    public RadioButton weChat;

    @BindView(R.id.alipay)
    public RadioButton alipay;

    /**
     * 1 stands for the weChat button and 0 for any other choice in payWay_choose; the value is
     * sent unchanged with the order.
     */
    public int  payType=1;//支付方式默认微信支付
    /**
     * Stays 0 until the options arrive, and giftIdAt also yields 0 for a slot with no option.
     */
    public int giftId;

    public String currencyName;
    public List<PayInfolist> payList;
    /**
     * Used as a multiplier: it is shown as the price line in bindPayOptions and scales each
     * option's money in formatGiftText.
     */
    public int rate;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void setStatusBar() {


    }

    /**
     * 微信支付
     * @param data
     */
    @Override
    public void onWxPayResult(ApiResponse<WXPayEntity> data) {
        WXPayEntity entity = data.getData();
        PayHelper.getInstance().WexPay(entity);
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public void initViews() {
        // Preselects the first slot; onPayParameterLoaded later sets giftId from the first option
        // to match it.
        nrl_1.setChecked(true);
        showUserBalance();
        bindListeners();
        loadPayInfo();
        observePayResult();
    }

    //显示用户余额，未登录时关闭页面
    public final void showUserBalance() {
        User userInfo = AppUtils.getUserInfo();
        // With no stored user there is no balance to show, so the screen toasts and closes; the
        // return keeps the null user from being read.
        if (userInfo == null) {
            showToast("请先登录");
            finish();
            return;
        }
        String balance = userInfo.balance;
        // A null balance leaves whatever text the view already holds.
        if (balance != null) {
            tv_user_price.setText(balance);
        }
    }

    public final void loadPayInfo() {
        presenter.getPayInfo();
    }

    /**
     * 支付结果回调
     */
    public final void observePayResult() {
        // Observed with this activity as lifecycle owner, so the observer goes away with the
        // activity.
        LiveEventBus.get(MessageEvent.class).observe(this, new Observer<MessageEvent>() {
            @Override
            public void onChanged(MessageEvent event) {
                if (event!=null){
                    showToast(event.msg);
                }
                // The status check runs for every event, null or not, after the optional toast.
                queryOrderStatus();
            }
        });
    }

    public final void bindListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rg_pay.setOnCheckedChangeListener(new NestedRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestedRadioGroup group, int checkedId) {
                // An id outside the five slots leaves giftId unchanged.
                switch (checkedId){
                    case R.id.nrl_1:
                        // Slot order maps to list order: nrl_1 is index 0 up to nrl_5 at index 4.
                        giftId = giftIdAt(0);
                        break;
                    case R.id.nrl_2:
                        giftId = giftIdAt(1);
                        break;
                    case R.id.nrl_3:
                        giftId = giftIdAt(2);
                        break;
                    case R.id.nrl_4:
                        giftId = giftIdAt(3);
                        break;
                    case R.id.nrl_5:
                        giftId = giftIdAt(4);
                        break;
                }
            }
        });
        payWay_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Any checked id other than weChat, alipay included, selects 0.
                if (checkedId==R.id.weChat) {
                    payType = 1;
                } else {
                    payType = 0;
                }

            }
        });
        //立即支付
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the giftId and payType held at tap time.
                presenter.createPayOrder(giftId, payType);
            }
        });


    }

    /**
     * Builds a slot's gift text as money times rate, a plus sign and the present. For example,
     * rate 100, money "6" and present "60" give "600 + 60", while slot index 4 gives "VIP +60". If
     * money is not an integer, Integer.valueOf throws and the empty string is returned.
     */
    public final String formatGiftText(String present, String money, int index) {
         String str = "";
        try {
            String plus = "\u002B";
            String symbol = "VIP";
            int amount = rate * Integer.valueOf(money);
            str = (index != 4) ? (amount + " " + plus + " " + present) : (symbol + " " + plus + present);
        }catch (Exception e){
        }
        return str;
    }

    /**
     * The gift id of the option in this slot; 0, no option, before the options arrive or for a
     * slot past the end of a shorter list, so such an order is refused.
     */
    public final int giftIdAt(int index) {
        // For example, with three options, indexes 0 to 2 give their ids and indexes 3 and 4 give
        // 0.
        return payList != null && index < payList.size() ? payList.get(index).getGift_id() : 0;
    }

    //汇率获取VIP
    @Override
    public void onPayParameterLoaded(ApiResponse<PayParameter> data) {
        PayParameter payParameter = data.getData();
        currencyName = payParameter.getCurrency_name();
        rate = payParameter.getRate();
        // This stored list is what giftIdAt and bindPayOptions read from here on.
        payList = payParameter.getPaylist();
        //把第一项 设置为选中状态，充值金额
        giftId = payList.get(0).getGift_id();
        //绑定数据
        bindPayOptions();
    }

    /**
     * 支付宝回调
     * @param data
     */
    @Override
    public void onAliPayResult(ApiResponse<ZFBPayEntity> data) {
        ZFBPayEntity entity = data.getData();
        // The order string from the response goes to PayHelper.AliPay unchanged.
        String orderStr = entity.getOrderstr();
        startAliPay(orderStr);
    }

    public final void startAliPay(String orderStr) {
        PayHelper.getInstance().AliPay(this, orderStr);
        // Success toasts and then checks the order status, as the bus observer does; failure only
        // toasts.
        PayHelper.getInstance().setIPayListener(new PayHelper.IPayListener() {
            @Override
            public void onSuccess() {
                showToast("支付成功!");
                queryOrderStatus();
            }

            @Override
            public void onFail() {
                showToast("支付失败!");
            }
        });
    }

    //用户信息回调
    @Override
    public void onUserInfoLoaded(ApiResponse<User> data) {
        User user = data.getData();
        //更新用户信息
        AppUtils.UpdataUserInfo(user);
        // Reads the user just stored, so the balance view shows the new value.
        showUserBalance();
    }

    //绑定充值列表
    public final void bindPayOptions() {
        tv_name.setText(currencyName);
        // For example, rate 100 shows "1元=100" followed by the currency name.
        tv_price.setText("1元=" + String.valueOf(rate) + currencyName);
        // The three arrays are parallel: index i in each holds the views of slot i+1, which shows
        // payList entry i.
        TextView[] payItemGiftViews = new TextView[]{nrl_1_tv1, nrl_2_tv1, nrl_3_tv1, nrl_4_tv1, nrl_5_tv1};
        TextView[] payItemMoneyViews = new TextView[]{nrl_1_tv2, nrl_2_tv2, nrl_3_tv2, nrl_4_tv2, nrl_5_tv2};
        TextView[] payItemCurrencyViews = new TextView[]{nrl_1_tv3, nrl_2_tv3, nrl_3_tv3, nrl_4_tv3, nrl_5_tv3};
        // Only as many slots as there are options get filled; the rest keep their layout text.
        for (int i = 0; i < payList.size(); i++) {
            payItemMoneyViews[i].setText(" ¥ " + payList.get(i).getMoney());
            payItemCurrencyViews[i].setText(currencyName);
            // The index is passed so that formatGiftText can render the fifth slot as VIP.
            payItemGiftViews[i].setText(formatGiftText(payList.get(i).getPresent(),payList.get(i).getMoney(),i));
        }
    }

    //查询充值订单
    public final void queryOrderStatus() {
        // Reached after a reported success from PayHelper and after every bus event.
        presenter.checkOrderStatus();
    }
}
