/*
 * Settings screen with four rows: back, clearing the cache through SettingPresenter, opening
 * AboutActivity, and logging out. The presenter reports a finished clear by calling
 * onCacheCleared, which shows a toast. Logout shows a toast, clears stored user info, posts three
 * events on LiveEventBus and then closes the screen.
 */
package com.app.readbook.ui.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.app.readbook.R;
import com.app.readbook.bsae.BaseActivity;
import com.app.readbook.utils.AppUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import unnamed.BookShelfChangedEvent;
import unnamed.LoginSuccessEvent;
import unnamed.LogoutEvent;
import unnamed.SettingPresenter;
import unnamed.SettingView;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {
    @BindView(R.id.ll_back)
    public LinearLayout ll_back;
    @BindView(R.id.rl_clear)
    public RelativeLayout rl_clear;
    @BindView(R.id.rl_g)
    public RelativeLayout rl_g;

    @BindView(R.id.rl_logout)
    public RelativeLayout rl_logout;

    @Override
    public void setStatusBar() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        bindClickListeners();
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void onCacheCleared() {
        showToast("\u6e05\u9664\u6210\u529f");
    }

    public final void bindClickListeners() {
        ll_back.setOnClickListener(v -> finish());

        rl_clear.setOnClickListener(v -> presenter.clearCache());

        rl_g.setOnClickListener(v -> startActivity(AboutActivity.class));

        rl_logout.setOnClickListener(v -> {
            showToast("\u9000\u51fa\u767b\u5f55");
            // This runs before the events below are posted, so any subscriber that reads stored
            // user info does so after it has been cleared.
            AppUtils.clearUserInfo();
            // The three events go out in this order: a LoginSuccessEvent carrying "2", then a
            // LogoutEvent, then a BookShelfChangedEvent.
            LiveEventBus.get(LoginSuccessEvent.class).post(new LoginSuccessEvent("2"));
            LiveEventBus.get(LogoutEvent.class).post(new LogoutEvent());
            LiveEventBus.get(BookShelfChangedEvent.class).post(new BookShelfChangedEvent());
            finish();
        });
    }
}
