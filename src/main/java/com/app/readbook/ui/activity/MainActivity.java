/*
 * Hosts the app's four tab screens and QQ sign-in. onCreate starts an update check, creates the
 * four fragments, shows the book-city tab, and wires the bottom-bar clicks and bus events. Tabs
 * switch by hiding every fragment, then showing or adding the chosen one in a single transaction.
 * QQ sign-in runs as a chain: startQqLogin authorizes, or skips that step when a session is live.
 * Next, the auth listener stores the token and openid, and UserInfoCallback builds
 * loginReqUserInfo from the profile. Finally, requestUnionId adds unionid and openid and hands the
 * result to loginCallback. Failures along the chain go to loginCallback.onFailure when a callback
 * is set; cancels report nothing.
 */
package com.app.readbook.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.readbook.R;
import com.app.readbook.bean.LoginReqEntity;
import com.app.readbook.bean.LoginReqUserInfo;
import com.app.readbook.bsae.App;
import com.app.readbook.ui.fragment.BookCityFragment;
import com.app.readbook.ui.fragment.BookShelfFragment;
import com.app.readbook.ui.fragment.ClassiFicationFragment;
import com.app.readbook.ui.fragment.MyFragment;
import com.app.readbook.ui.views.MyImageTextView;
import com.app.readbook.utils.AppUtils;
import com.app.readbook.utils.StatusBarUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.ChannelConfig;
import unnamed.LogoutEvent;
import unnamed.QqAuthCallback;
import unnamed.QqBaseListener;
import unnamed.TabSwitchEvent;
import unnamed.UpdateCallback;
import unnamed.UpdateConfig;
import unnamed.UpdateManager;
import unnamed.UserInfoChangeEvent;

/**
 * @Description: 主页面
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.navigation_bookshelf)
    public MyImageTextView navigationBookshelf;
    @BindView(R.id.navigation_bookcity)
    public MyImageTextView navigationBookcity;
    @BindView(R.id.navigation_classification)
    public MyImageTextView navigationClassification;
    @BindView(R.id.navigation_my)
    public MyImageTextView navigationMy;
    @BindView(R.id.home_nav)
    public LinearLayout homeNav;
    @BindView(R.id.main_contain)
    public FrameLayout mainContain;

    /**
     * Each fragment is created once in onCreate and kept for the activity's life. Tab switches
     * reuse these instances and add each one to the container the first time it is shown.
     */
    public BookShelfFragment bookShelfFragment;
    public BookCityFragment bookCityFragment;
    public ClassiFicationFragment classificationFragment;
    public MyFragment myFragment;

    /**
     * Null until startQqLogin runs. The logout observer and requestUnionId check it, but
     * fetchUserInfo reads it unchecked, so that chain must start from startQqLogin.
     */
    public Tencent authApi;

    public IUiListener authListener;
    /**
     * Set only through setLoginCallback. It receives either the finished LoginReqUserInfo or a
     * failure. While it is null, every outcome is dropped.
     */
    public QqAuthCallback loginCallback;
    /**
     * Created lazily in fetchUserInfo and reused for every later profile request.
     */
    public UserInfoCallback userInfoListener;
    /**
     * Replaced on each successful profile response, then completed with unionid and openid in
     * requestUnionId.
     */
    public LoginReqUserInfo loginReqUserInfo;
    public LoginReqEntity loginReqEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The four fragments are made anew below, so none is restored from a saved state, where it
        // would lie visible under the new ones.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        //检查更新
        String versionurl = ApiConfig.baseUrl+"Public/client_version?platform=2";
        String channel = ChannelConfig.channel;
        // The channel parameter is added only when the channel is non-empty. For example, channel
        // "abc" yields ...client_version?platform=2&channel=abc.
        if (channel!=null&&channel.length()>0){
            versionurl = versionurl+"&channel="+ChannelConfig.channel;
        }
        Integer themecolor = AppUtils.getColor(R.color.theme);

        UpdateConfig.Builder builder = UpdateManager.init(this);
        builder.setUrl(versionurl);
        builder.setBarColor(themecolor);
        builder.setTextColor(Color.WHITE);
        builder.setLayoutRes(R.mipmap.update_top_bg);
        builder.setCallback(new UpdateCallback());
        // Every setting is placed on the builder before start() is called.
        builder.start();

        bookCityFragment = new BookCityFragment();
        bookShelfFragment = new BookShelfFragment();
        classificationFragment = new ClassiFicationFragment();
        myFragment = new MyFragment();
        // Book city is the first tab shown, so its bar item is marked selected here directly.
        // updateNavigation is not called, so the other items keep the look the layout gives them.
        switchFragment(bookCityFragment);
        navigationBookcity.setselectedItem(R.mipmap.tab_bookcity_selected, R.color.theme);
        // Listeners are attached only after the fragments exist, because clicks and
        // TabSwitchEvents pass these fields to switchFragment.
        bindNavClicks();
        observeEvents();
    }

    /**
     * 隐藏所有fragment
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        // Each hide is skipped when its field is null, so the call works whichever fragments
        // exist.
        if (bookCityFragment != null) transaction.hide(bookCityFragment);
        if (bookShelfFragment != null) transaction.hide(bookShelfFragment);
        if (classificationFragment != null) transaction.hide(classificationFragment);
        if (myFragment != null) transaction.hide(myFragment);
    }

    /**
     * observe相关事件
     */
    private void observeEvents() {
        // 切换Tab
        LiveEventBus.get(TabSwitchEvent.class).observe(this, event -> {
            // Type 1 opens the my tab and posts UserInfoChangeEvent after switching. Any other
            // type falls back to the book-city tab.
            if (event.type == 1) {
                updateNavigationTab(MainActivity.this, R.id.navigation_my);
                showFragmentStatic(MainActivity.this, myFragment);
                LiveEventBus.get(UserInfoChangeEvent.class).post(new UserInfoChangeEvent());
            } else {
                updateNavigationTab(MainActivity.this, R.id.navigation_bookcity);
                showFragmentStatic(MainActivity.this, bookCityFragment);
            }
        });

        // 登出
        LiveEventBus.get(LogoutEvent.class).observe(this, event -> {
            // Only a session created by startQqLogin gets logged out. Without one, the event does
            // nothing.
            if (authApi != null) authApi.logout(App.getAppContext());
        });
       
    }

    /**
     * 绑定底部导航点击事件
     */
    private void bindNavClicks() {
        navigationBookshelf.setOnClickListener(this);
        navigationBookcity.setOnClickListener(this);
        navigationClassification.setOnClickListener(this);
        navigationMy.setOnClickListener(this);
    }

    /**
     * 切换底部导航状态
     */
    private void updateNavigation(int id) {
        // Every item is first reset to its normal icon and unselected color, and then the matching
        // item is highlighted. An id outside the four leaves all items unselected and the status
        // bar unchanged.
        navigationBookshelf.setselectedItem(R.mipmap.tab_bookshelf_normal, R.color.tab_unselected);
        navigationBookcity.setselectedItem(R.mipmap.tab_bookcity_normal, R.color.tab_unselected);
        navigationClassification.setselectedItem(R.mipmap.tab_classify_normal, R.color.tab_unselected);
        navigationMy.setselectedItem(R.mipmap.tab_my_normal, R.color.tab_unselected);

        switch (id) {
            case R.id.navigation_bookcity:
                StatusBarUtil.setStatusBarColor(MainActivity.this, R.color.theme);
                navigationBookcity.setselectedItem(R.mipmap.tab_bookcity_selected, R.color.theme);
                break;
            case R.id.navigation_bookshelf:
                StatusBarUtil.setStatusBarColor(MainActivity.this, R.color.theme);
                navigationBookshelf.setselectedItem(R.mipmap.tab_bookshelf_selected, R.color.theme);
                break;
            case R.id.navigation_classification:
                StatusBarUtil.setStatusBarColor(MainActivity.this, R.color.theme);
                navigationClassification.setselectedItem(R.mipmap.tab_classify_selected, R.color.theme);
                break;
            case R.id.navigation_my:
                // The my tab passes 0 to setColorNoTranslucent instead of using the theme color
                // that the other three tabs set.
                StatusBarUtil.setColorNoTranslucent(MainActivity.this, 0);
                navigationMy.setselectedItem(R.mipmap.tab_my_selected, R.color.theme);
                break;
        }
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        // A null fragment leaves the transaction uncommitted, so nothing is hidden either.
        if (fragment != null) {
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                // The first show adds the fragment into main_contain. Later shows only unhide it,
                // so the same instance stays attached across tab switches.
                transaction.add(R.id.main_contain, fragment);
                transaction.show(fragment);
            }
            // commit schedules the transaction on the main thread rather than applying it at once.
            transaction.commit();
        }
    }
	
	 /** 绑定整理引用，供 Lambda 使用 */
    public static void updateNavigationTab(MainActivity activity, int id) {
        activity.updateNavigation(id);
    }

    /**
     * These static helpers forward to private methods. They are called from the bus lambdas and
     * the inner listener classes.
     */
    public static void showFragmentStatic(MainActivity activity, Fragment fragment) {
        activity.switchFragment(fragment);
    }

    /**
     * Starts the profile request, which needs authApi to be set already.
     */
    public static void requestUserInfo(MainActivity activity) {
        activity.fetchUserInfo();
    }

    /**
     * Continues the chain once loginReqUserInfo has been filled by UserInfoCallback.
     */
    public static void onUserInfoLoaded(MainActivity activity) {
        activity.requestUnionId();
    }

    /**
     * 按钮点击
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bookcity:
                updateNavigation(v.getId());
                switchFragment(bookCityFragment);
                break;
            case R.id.navigation_bookshelf:
                updateNavigation(v.getId());
                switchFragment(bookShelfFragment);
                break;
            case R.id.navigation_classification:
                updateNavigation(v.getId());
                switchFragment(classificationFragment);
                break;
            case R.id.navigation_my:
                // The my tab posts UserInfoChangeEvent before switching, whereas the
                // TabSwitchEvent path posts it after switching.
                LiveEventBus.get(UserInfoChangeEvent.class).post(new UserInfoChangeEvent());
                updateNavigation(v.getId());
                switchFragment(myFragment);
                break;
            default:
                break;
        }
    }

    

    /**
     * 获取unionid后回调登录
     */
    private void requestUnionId() {
        // Without a live session nothing is requested, and loginCallback is not notified.
        if (authApi != null && authApi.isSessionValid()) {
            QqBaseListener listener = new QqBaseListener() {
                @Override
                public void onComplete(Object response) {
                    if (response != null) {
                        JSONObject json = (JSONObject) response;
                        try {
                            // getString throws JSONException when a key is missing. The catch
                            // below turns that into a failure report.
                            String unionid = json.getString("unionid");
                            String openid = json.getString("openid");
                            // loginReqUserInfo was created by UserInfoCallback, the only caller of
                            // this step through onUserInfoLoaded.
                            loginReqUserInfo.setUnionid(unionid);
                            loginReqUserInfo.setOpenid(openid);
                            loginReqEntity = new LoginReqEntity();
                            if (loginCallback != null) loginCallback.onSuccess(loginReqUserInfo);
                        } catch (Exception e) {
                            if (loginCallback != null) loginCallback.onFailure();
                        }
                    } else {
                        if (loginCallback != null) loginCallback.onFailure();
                    }
                }

                @Override
                public void onCancel() {}

                @Override
                public void onError(UiError error) {
                    if (loginCallback != null) loginCallback.onFailure();
                }
            };
            new UnionInfo(this, authApi.getQQToken()).getUnionId(listener);
        }
    }

    

    /**
     * 获取QQ用户信息
     */
    private void fetchUserInfo() {
        // Called only from startQqLogin and the auth handler, and both run after authApi is
        // assigned.
        QQToken token = authApi.getQQToken();
        UserInfo request = new UserInfo(this, token);
        // The listener is created only on the first request and reused for later ones.
        if (userInfoListener == null)
            userInfoListener = new UserInfoCallback(this, "get_user_info");
        request.getUserInfo(userInfoListener);
    }

    /**
     * QQ登录
     */
    public void startQqLogin() {
        // Each call replaces the auth listener and the Tencent instance, so later results go to
        // the newest listener.
        authListener = new MainActivity.QqAuthListener(this);
        authApi = Tencent.createInstance("YOUR_QQ_APP_ID", App.getAppContext(), "com.tencent.sample.fileprovider");
        // With an already valid session no login is started, and the user-info chain runs at once.
        if (!authApi.isSessionValid()) {
            authApi.login(this, "get_simple_userinfo", authListener);
        } else {
            requestUserInfo(this);
        }
    }

    public void setLoginCallback(QqAuthCallback callback) {
        // This must be set before startQqLogin, because the chain delivers every outcome only
        // through this field.
        this.loginCallback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to the QQ SDK with the current auth listener. For the one
        // request-and-result-code pair checked below, the data also goes to handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, authListener);
        if (requestCode == 10100 && resultCode == 11101) {
            Tencent.handleResultData(data, authListener);
        }
    }

    /**
     * 授权登录回调
     */
    public class QqAuthListener extends QqBaseListener {
        public Context context;
        /**
         * Each callback returns early while this is true. Otherwise it forwards the result to the
         * handler.
         */
        public boolean finished;

        public QqAuthListener(Context context) {
            this.context = context;
        }

        /**
         * The no-argument Handler binds to the looper of the thread that builds the listener,
         * which is the thread calling startQqLogin. handleMessage runs there.
         */
        public Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message code 0 carries the auth JSON and code 1 carries an error. Code 2, posted
                // on cancel, falls to default and is ignored.
                switch (msg.what) {
                    case 0:
                        JSONObject response = (JSONObject) msg.obj;
                        try {
                            String token = response.getString("access_token");
                            String openId = response.getString("openid");
                            String expires = response.getString("expires_in");
                            // The token and openid are stored on authApi so that the profile
                            // request that follows uses them.
                            authApi.setAccessToken(token, expires);
                            authApi.setOpenId(openId);
                        } catch (Exception e) {
                            if (loginCallback != null) loginCallback.onFailure();
                        }
                        requestUserInfo(MainActivity.this);
                        break;
                    case 1:
                        if (loginCallback != null) loginCallback.onFailure();
                        break;
                    default:
                        break;
                }
            }
        };

        @Override
        public void onComplete(Object response) {
            if (finished) return;
            // Each callback only posts a message, and handleMessage does the work.
            Message msg = handler.obtainMessage();
            msg.what = 0;
            msg.obj = response;
            handler.sendMessage(msg);
        }

        @Override
        public void onCancel() {
            if (finished) return;
            Message msg = handler.obtainMessage();
            msg.what = 2;
            handler.sendMessage(msg);
        }

        @Override
        public void onError(UiError error) {
            if (finished) return;
            Message msg = handler.obtainMessage();
            msg.what = 1;
            msg.obj = error;
            handler.sendMessage(msg);
        }
    }

    /**
     * 用户信息回调
     */
    public class UserInfoCallback implements IUiListener {

        /**
         * Both arguments are ignored. The callback writes straight to the enclosing activity's
         * fields.
         */
        public UserInfoCallback(MainActivity activity, String scope) {
        }

        @Override
        public void onComplete(Object response) {
            // All four keys must be present. A missing key throws before the new LoginReqUserInfo
            // is made, so the previous object stays and a failure is reported.
            JSONObject json = (JSONObject) response;
            try {
                String name = json.getString("nickname");
                int genderType = json.getInt("gender_type");
                String figureQq2 = json.getString("figureurl_qq_2");
                String figure = json.getString("figureurl");

                loginReqUserInfo = new LoginReqUserInfo();
                loginReqUserInfo.setNickname(name);
                loginReqUserInfo.setGender_type(genderType);
                loginReqUserInfo.setFigureurl_2(figure);
                loginReqUserInfo.setFigureurl_qq_2(figureQq2);
                // Hands over to requestUnionId, which completes the object and delivers it to
                // loginCallback.
                onUserInfoLoaded(MainActivity.this);
            } catch (Exception e) {
                if (loginCallback != null) loginCallback.onFailure();
            }
        }

        @Override
        public void onCancel() {}

        @Override
        public void onError(UiError error) {
            if (loginCallback != null) loginCallback.onFailure();
        }
    }

}
