/*
 * Builds the profile tab. It binds the views and shows either a login prompt or the stored user's
 * name, balance and membership. Each tapped entry goes to its screen, or to login when no session
 * token is set. Login starts with the verification SDK's one-click phone-number flow, whose page
 * carries Wechat, QQ and Weibo icons; if that flow is unavailable or does not succeed,
 * LoginActivity opens instead. Every successful path hands a login type and a JSON or token string
 * to the presenter's loginWith. The static UserSession.token is the shared state checked before
 * protected actions, and the view refreshes when onUserInfoLoaded runs or a LoginSuccessEvent
 * arrives.
 */
package com.app.readbook.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.JVerifyUIConfig.Builder;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.app.readbook.R;
import com.app.readbook.bean.LoginReqUserInfo;
import com.app.readbook.bean.User;
import com.app.readbook.bean.WXLoginReqUserInfo;
import com.app.readbook.bean.XLLoginReqUserInfo;
import com.app.readbook.ui.activity.AboutActivity;
import com.app.readbook.ui.activity.BookHistoryActivity;
import com.app.readbook.ui.activity.LoginActivity;
import com.app.readbook.ui.activity.MainActivity;
import com.app.readbook.ui.activity.PayDetailActivity;
import com.app.readbook.ui.activity.RecordListActivity;
import com.app.readbook.ui.activity.RecordTranslateActivity;
import com.app.readbook.ui.activity.SettingActivity;
import com.app.readbook.utils.AppUtils;
import com.app.readbook.utils.GsonUtil;
import com.app.readbook.utils.SPUtils;
import com.app.readbook.utils.ScreenUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.BaseFragment;
import unnamed.LoginPresenter;
import unnamed.LoginSuccessEvent;
import unnamed.QqAuthCallback;
import unnamed.UserInfoChangeEvent;
import unnamed.UserSession;
import unnamed.UserView;

public class MyFragment extends BaseFragment<LoginPresenter> implements UserView, View.OnClickListener {
    @BindView(R.id.iv_setting)
    public ImageView ivSetting;
    @BindView(R.id.rl_head)
    public RelativeLayout rlHead;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.bt_loging)
    public TextView btLoging;
    @BindView(R.id.ll_user)
    public LinearLayout llUser;
    @BindView(R.id.rl_heads)
    public RelativeLayout rlHeads;
    @BindView(R.id.tv_username)
    public TextView tvUsername;
    @BindView(R.id.tv_user_type)
    public TextView tvUserType;
    @BindView(R.id.rl_user)
    public RelativeLayout rlUser;
    @BindView(R.id.ll_vip)
    public LinearLayout llVip;
    @BindView(R.id.rl_vip)
    public RelativeLayout rlVip;
    @BindView(R.id.tv_balance)
    public TextView tvBalance;
    @BindView(R.id.tv_recharge)
    public TextView tvRecharge;
    @BindView(R.id.tv_reward)
    public TextView tvReward;
    @BindView(R.id.tv_consumption)
    public TextView tvConsumption;
    @BindView(R.id.tv_record)
    public TextView tvRecord;
    @BindView(R.id.ll_news)
    public LinearLayout llNews;
    @BindView(R.id.ll_writer)
    public LinearLayout llWriter;
    @BindView(R.id.ll_history)
    public LinearLayout llHistory;

    /**
     * Attaches this fragment as the listener of nine views, fetches user info if a token exists,
     * then subscribes to events. registerEventObservers uses getViewLifecycleOwner, which throws
     * if the fragment's view has not been created, so this must run after the view exists.
     */
    @Override
    public void initData() {
        ivSetting.setOnClickListener(this);
        btLoging.setOnClickListener(this);
        llHistory.setOnClickListener(this);
        rlVip.setOnClickListener(this);
        tvRecharge.setOnClickListener(this);
        llWriter.setOnClickListener(this);
        tvConsumption.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
        llNews.setOnClickListener(this);
        loadUserDataIfLoggedIn();
        registerEventObservers();
    }

    /**
     * The response's user goes to AppUtils.UpdataUserInfo and is not written to the views
     * directly. refreshUserView reads the user it shows from SPUtils under "user_info", not from
     * this response.
     */
    @Override
    public void onUserInfoLoaded(ApiResponse<User> response) {
        AppUtils.UpdataUserInfo(response.getData());
        refreshUserView();
    }

    // A non-empty session token means the user is logged in
    public final void refreshUserView() {
        // Null and empty token both count as logged out.
        if (!TextUtils.isEmpty(UserSession.token)) {
            // Logged in: the login prompt block is hidden and the user block is shown, filled from
            // the stored user rather than from the network.
            llUser.setVisibility(View.GONE);
            rlUser.setVisibility(View.VISIBLE);
            User user = (User) SPUtils.getInstance().getObject("user_info", User.class);
            tvUsername.setText(user.nickname);
            tvBalance.setText(user.balance);
            // The membership label is set only for a non-empty identity. "0" shows the
            // ordinary-member text; any other value, such as "1", shows the annual VIP text with
            // expire_time appended. A null or empty identity leaves the label's previous text.
            if (user.identity != null && user.identity.length() > 0) {
                if ("0".equals(user.identity)) {
                    tvUserType.setText("普通会员");
                } else {
                    tvUserType.setText("VIP年费会员-: " + user.expire_time);
                }
            }
        } else {
            // Logged out: the prompt shows, the user block hides and the balance resets to "0".
            // The name and membership labels are not cleared.
            llUser.setVisibility(View.VISIBLE);
            rlUser.setVisibility(View.GONE);
            tvBalance.setText("0");
        }
    }

    /**
     * Runs a JShare authorization for the given platform name, and the listener branches on the
     * action code. Only action 1 with an AccessTokenInfo leads to a login. For Wechat, a
     * WXLoginReqUserInfo is sent as "WX"; for Weibo, an XLLoginReqUserInfo is sent as "SinaWeibo".
     * Both are serialized to JSON by GsonUtil.
     */
    public final void authorizeWithPlatform(final String platformName) {
        JShareInterface.authorize(platformName, new AuthListener() {
            @Override
            public void onCancel(Platform platform, int action) {
                // Action 1 picks the cancel-authorization text and action 8 the
                // cancel-personal-info text. For any other action toastContent stays null, and
                // null is what reaches showToast.
                String cancelInfoText = "取消获取个人信息";
                String cancelAuthText = "取消授权";
                String toastContent = null;
                if (action != 1) {
                    if (action == 8) {
                        toastContent = cancelInfoText;
                    }
                } else {
                    toastContent = cancelAuthText;
                }
                showToast(toastContent);
            }

            @Override
            public void onComplete(Platform platform, int action, BaseResponseInfo baseResponseInfo) {
                if (action != 1) {
                    if (action == 8 && (baseResponseInfo instanceof UserInfo)) {
                        UserInfo userInfo = (UserInfo) baseResponseInfo;
                        userInfo.getOpenid();
                        userInfo.getName();
                        userInfo.getImageUrl();
                        userInfo.getGender();
                        baseResponseInfo.getOriginData();
                    }
                } else if (baseResponseInfo instanceof AccessTokenInfo) {
                    // The raw reply from the platform is parsed as JSON. A missing required key
                    // makes getString throw, which the catch below turns into the failure toast.
                    String originData = baseResponseInfo.getOriginData();
                    try {
                        JSONObject jsonObject = new JSONObject(originData);
                        // The platform name picks the request type. A name matching neither
                        // constant is parsed but sends nothing.
                        if (platformName == Wechat.Name) {
                            // unionid and openid are both required. A reply missing either one
                            // throws before any request is built.
                            String unionId = jsonObject.getString("unionid");
                            String openId = jsonObject.getString("openid");
                            // The token reply names no user unless it has a "nickname" key; with
                            // none, no nickname is sent and the server names the account.
                            String nickname = jsonObject.optString("nickname", null);
                            WXLoginReqUserInfo userInfo = new WXLoginReqUserInfo();
                            userInfo.setUnionid(unionId);
                            userInfo.setOpenid(openId);
                            userInfo.setNickname(nickname);
                            MyFragment.this.presenter.loginWith("WX",GsonUtil.GsonString(userInfo));
                        }else if (platformName == SinaWeibo.Name) {
                            // uid becomes openid and the nickname extra becomes screen_name.
                            // userName is read but does not go into the request, yet a reply
                            // missing it still throws into the catch.
                            String userName = jsonObject.getString("userName");
                            String openId  = jsonObject.getString("uid");
                            String nickName = jsonObject.getString("com.sina.weibo.intent.extra.NICK_NAME");
                            XLLoginReqUserInfo userInfo = new XLLoginReqUserInfo();
                            userInfo.setScreen_name(nickName);
                            userInfo.setOpenid(openId);
                            MyFragment.this.presenter.loginWith("SinaWeibo",GsonUtil.GsonString(userInfo));
                        }
                    } catch (Exception e) {
                        showToast("授权失败");
                    }
                }
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                // Action 1 maps to the authorization-failed text, 7 to the
                // delete-authorization-failed text and 8 to the personal-info-failed text; other
                // actions leave null. errorCode and error are never shown to the user.
                String infoFailedText = "获取个人信息失败";
                String deleteFailedText = "删除授权失败";
                String authFailedText = "授权失败";
                String toastContent = null;
                if (action != 1) {
                    if (action != 7) {
                        if (action == 8) {
                            toastContent = infoFailedText;
                        }
                    } else {
                        toastContent = deleteFailedText;
                    }
                } else {
                    toastContent = authFailedText;
                }
                showToast(toastContent);
            }
        });
    }

    /**
     * Gives the presenter this fragment as its UserView, so results such as onUserInfoLoaded are
     * delivered here.
     */
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initView(Bundle bundle) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Builds the style of the verification SDK's login page. Both branches add three 40dp icons:
     * Wechat aligned left, Weibo aligned right and QQ centred, and both link the same two policy
     * pages. The isFullscreen branch applies setDialogTheme and adds a close button. In that
     * branch only Wechat starts real authorization, while QQ and Weibo show a "connecting" toast.
     * The other branch wires all three icons to real login flows.
     */
    public final JVerifyUIConfig buildLoginUiConfig(boolean isFullscreen) {
        Builder builder = new Builder();
        ImageView ivWechat = new ImageView(getActivity());
        ivWechat.setImageResource(R.drawable.ic_wechat);
        // Icon sizes and the dp margins below are converted to pixels by ScreenUtil.dp2px; only
        // the close button's margins skip that conversion.
        LayoutParams wechatParams = new LayoutParams(ScreenUtil.dp2px(40), ScreenUtil.dp2px(40));
        wechatParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        ImageView ivWeibo = new ImageView(getActivity());
        ivWeibo.setImageResource(R.drawable.ic_weibo);
        LayoutParams weiboParams = new LayoutParams(ScreenUtil.dp2px(40), ScreenUtil.dp2px(40));
        weiboParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        ImageView ivQq = new ImageView(getActivity());
        ivQq.setImageResource(R.drawable.ic_qq);
        LayoutParams qqParams = new LayoutParams(ScreenUtil.dp2px(40), ScreenUtil.dp2px(40));
        qqParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        AnimationUtils.loadAnimation(getActivity(), R.anim.loading_animation);
        if (isFullscreen) {
                        // The icons sit 250dp down, with Wechat inset 100dp from the left and
                        // Weibo 100dp from the right; QQ shares the same top margin.
                        wechatParams.setMargins(ScreenUtil.dp2px(100), ScreenUtil.dp2px(250f), 0, 0);
            ivWechat.setLayoutParams(wechatParams);
            weiboParams.setMargins(0, ScreenUtil.dp2px(250f), ScreenUtil.dp2px(100f), 0);
            ivWeibo.setLayoutParams(weiboParams);
            qqParams.setMargins(0, ScreenUtil.dp2px(250f), ScreenUtil.dp2px(100f), 0);
            ivQq.setLayoutParams(qqParams);
            ImageButton ivClick = new ImageButton(getActivity());
            ivClick.setImageResource(R.drawable.ic_close);
            // The close button's 10px margins are raw pixels, not dp.
            LayoutParams clickParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            clickParams.setMargins(10, 10, 0, 0);
            ivClick.setLayoutParams(clickParams);

            // Logo, number field, slogan and button offsets here are 50, 130, 160 and 184, tighter
            // than the 50, 190, 220 and 254 of the other branch. enableHintToast carries a
            // prepared toast asking the user to agree to the service terms.
            builder.setNavColor(0xff0086d0)
                    .setNavText("登录")
                    .setNavTextColor(Color.WHITE)
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(0xff333333)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(Color.WHITE)
                    .setNavTransparent(true)
                    .setLogBtnImgPath("button_circle_shape")
                    .setAppPrivacyOne("书友隐私政策", "https://www.bookapp.example/privacy.html")
                    .setAppPrivacyTwo("书友用户服务协议","http://www.bookapp.example/userserver.html")
                    .setAppPrivacyColor(0xff666666, AppUtils.getColor(R.color.color_009CD8))
                    .setSloganTextColor(0xff999999)
                    .setLogoOffsetY(50)
                    .setLogBtnTextBold(true)
                    .setNumFieldOffsetY(130)
                    .setSloganOffsetY(160)
                    .setLogBtnOffsetY(184)
                    .setNumberSize(18)
                    .setPrivacyState(true)
                    .setNavTransparent(false)
                    .setPrivacyOffsetY(25)
                    .setPrivacyTextCenterGravity(true)
                    .setPrivacyUnderlineText(true)
                    .setPrivacyTextSize(10)
                    .setCheckedImgPath("iv_check_selected")
                    .setUncheckedImgPath("iv_check_w")
                    .setPrivacyNavColor(AppUtils.getColor(R.color.color_009CD8))
                    .setDialogTheme(360, 390, 100, 100, true)
                    .enableHintToast(true, Toast.makeText(requireContext(), "请选择同意服务协议", Toast.LENGTH_SHORT))
                    .addCustomView(ivWechat, true, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            // In this branch Wechat is the only icon that reaches
                            // authorizeWithPlatform.
                            MyFragment.this.authorizeWithPlatform(Wechat.Name);
                        }
                    })
                    .addCustomView(ivQq, false, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            Toast.makeText(context, "正在接入中...", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addCustomView(ivWeibo, false, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            Toast.makeText(context, "正在接入中...", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addCustomView(ivClick, true, null);
        } else {
            // In the non-fullscreen layout the icons sit 400dp down.
            wechatParams.setMargins(ScreenUtil.dp2px(100), ScreenUtil.dp2px(400), 0, 0);
            ivWechat.setLayoutParams(wechatParams);
            weiboParams.setMargins(0, ScreenUtil.dp2px(400), ScreenUtil.dp2px(100), 0);
            ivWeibo.setLayoutParams(weiboParams);
            // QQ also gets 300dp left and right margins, on top of its centring rule.
            qqParams.setMargins(ScreenUtil.dp2px(300f), ScreenUtil.dp2px(400f), ScreenUtil.dp2px(300f), 0);
            ivQq.setLayoutParams(qqParams);
            builder.setNavColor(AppUtils.getColor(R.color.color_009CD8))
                    .setNavText("登录")
                    .setNavTextColor(Color.WHITE)
                    .setNavTransparent(true)
                    .setLogoWidth(100)
                    .setLogoHeight(100)
                    .setLogoHidden(false)
                    .setNumberColor(0xff333333)
                    .setLogBtnImgPath("button_circle_shape")
                    .setLogBtnTextColor(Color.WHITE)
                    .setAppPrivacyOne("书友隐私政策", "https://www.bookapp.example/privacy.html")
                    .setAppPrivacyTwo("书友用户服务协议","http://www.bookapp.example/userserver.html")
                    .setAppPrivacyColor(0xff666666, AppUtils.getColor(R.color.color_009CD8))
                    .setSloganTextColor(0xff999999)
                    .setLogoOffsetY(50)
                    .setNumFieldOffsetY(190)
                    .setSloganOffsetY(220)
                    .setLogBtnOffsetY(254)
                    .setNumberSize(22)
                    .setPrivacyState(true)
                    .setNavTransparent(false)
                    .setPrivacyOffsetY(80)
                    .setCheckedImgPath("iv_check_selected")
                    .setUncheckedImgPath("iv_check_w")
                    .setPrivacyTextCenterGravity(true)
                    .setPrivacyUnderlineText(true)
                    .setPrivacyTextSize(10)
                    .enableHintToast(true, Toast.makeText(requireContext(), "请选择同意服务协议", Toast.LENGTH_SHORT))
                    .setPrivacyNavColor(AppUtils.getColor(R.color.color_009CD8))
                    .addCustomView(ivWechat, true, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            // Here all three icons log in: Wechat and Weibo through JShare, and QQ
                            // through the host activity's own flow.
                            MyFragment.this.authorizeWithPlatform(Wechat.Name);
                        }
                    })
                    .addCustomView(ivQq, true, new   JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            MyFragment.this.startQqAuthorize();
                        }
                    })
                    .addCustomView(ivWeibo, true, new   JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            MyFragment.this.authorizeWithPlatform(SinaWeibo.Name);
                        }
                    });
        }
        return builder.build();
    }

    /**
     * When checkVerifyEnable returns false, LoginActivity opens directly. Otherwise the custom
     * page is installed, a loading dialog shows and loginAuth starts. Any result code other than
     * 6000, including a cancel, also opens LoginActivity.
     */
    public final void startOneClickLogin(boolean isFullscreen) {
        JVerificationInterface.checkVerifyEnable(getActivity());
        if (!JVerificationInterface.checkVerifyEnable(getActivity())) {
            navigateTo(LoginActivity.class);
        } else {
            JVerifyUIConfig buildLoginUiConfig = buildLoginUiConfig(isFullscreen);
            showLoadingDialog();
            // The config is installed before loginAuth so that the page opens with it.
            JVerificationInterface.setCustomUIWithConfig(buildLoginUiConfig, null);
            JVerificationInterface.loginAuth(getActivity(), true, new VerifyListener() {
                @Override
                public void onResult(int code, String content, String operator) {
                    MyFragment.this.hideLoadingDialog();
                    // 6000: the one-click login token was obtained
                    if (code == 6000) {
                        // content is passed as-is to the presenter under the type "yj".
                        MyFragment.this.presenter.loginWith("yj",content);
                    } else {
                        MyFragment.this.navigateTo(LoginActivity.class);
                    }
                }
            }, new AuthPageEventListener() {
                @Override
                public void onEvent(int code, String msg) {
                    // Every auth-page event, whatever its code, hides the loading dialog as well,
                    // so it does not wait for the final result.
                    MyFragment.this.hideLoadingDialog();
                }
            });
        }
    }

    public final void registerEventObservers() {
        // Bound to the fragment view's lifecycle, so each view has one observer. A user-info change
        // refetches from the server only while a token exists.
        LiveEventBus.get(UserInfoChangeEvent.class).observe(getViewLifecycleOwner(), new Observer<UserInfoChangeEvent>() {
            @Override
            public void onChanged(UserInfoChangeEvent userInfoChangeEvent) {
                if (!TextUtils.isEmpty(UserSession.token)) {
                    MyFragment.this.presenter.getUserInfo();
                }
            }
        });
        // Also bound to the view's lifecycle, so it stops with the view it refreshes.
        LiveEventBus.get(LoginSuccessEvent.class).observe(getViewLifecycleOwner(), new Observer<LoginSuccessEvent>() {
            @Override
            public void onChanged(LoginSuccessEvent loginSuccessEvent) {
                MyFragment.this.refreshUserView();
            }
        });
    }

    /**
     * Only a non-empty token triggers a fetch. The presenter holds this fragment as its UserView,
     * which is where onUserInfoLoaded is defined.
     */
    public void loadUserDataIfLoggedIn() {
        if (!TextUtils.isEmpty(UserSession.token)) {
            presenter.getUserInfo();
        }
    }

    /**
     * Casts the host to MainActivity, which throws ClassCastException under any other activity.
     * The callback is registered before startQqLogin so a result has a listener. On success a null
     * user sends nothing and shows nothing.
     */
    public void startQqAuthorize() {
        ((MainActivity) getActivity()).setLoginCallback(new QqAuthCallback() {
            @Override
            public void onSuccess(LoginReqUserInfo userInfo) {
                if (userInfo != null) {
                    MyFragment.this.presenter.loginWith("qq",GsonUtil.GsonString(userInfo));
                }
                }

            @Override
            public void onFailure() {
                showToast("授权失败");
            }
        });
        ((MainActivity) getActivity()).startQqLogin();
    }

    /**
     * Settings, history, VIP, recharge, consumption and record entries need a token; without one
     * they start non-fullscreen one-click login. The login button always starts it, and the writer
     * and news entries work without login. rl_vip and tv_recharge both open PayDetailActivity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_loging:
                startOneClickLogin(false);
                break;
            case R.id.iv_setting:
                if (!TextUtils.isEmpty(UserSession.token)) {
                    navigateTo(SettingActivity.class);
                }else{
                    startOneClickLogin(false);
                }
                break;
            case R.id.ll_writer:
                // The writer entry only shows a contact toast and opens no screen.
                showToast("请联系客服QQ:12345678");
                break;
            case R.id.ll_news:
                navigateTo(AboutActivity.class);
                break;
            case R.id.ll_history:
                if (!TextUtils.isEmpty(UserSession.token)) {
                    navigateTo(BookHistoryActivity.class);
                }else{
                    startOneClickLogin(false);
                }
                break;
            case R.id.rl_vip:
                if (!TextUtils.isEmpty(UserSession.token)) {
                    navigateTo(PayDetailActivity.class);
                }else{
                    startOneClickLogin(false);
                }
                break;
            case R.id.tv_recharge:
                if (!TextUtils.isEmpty(UserSession.token)) {
                    navigateTo(PayDetailActivity.class);
                }else{
                    startOneClickLogin(false);
                }
                break;
            case R.id.tv_consumption:
                if (!TextUtils.isEmpty(UserSession.token)) {
                    navigateTo(RecordListActivity.class);
                }else{
                    startOneClickLogin(false);
                }
                break;
            case R.id.tv_record:
                if (!TextUtils.isEmpty(UserSession.token)) {
                    navigateTo(RecordTranslateActivity.class);
                }else{
                    startOneClickLogin(false);
                }
                break;
        }
    }

}
