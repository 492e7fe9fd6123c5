/*
 * Runs the account-and-password login screen. Input is checked locally and then handed to the
 * presenter. Its success callback stores the returned user, posts the login and bookshelf-change
 * events, and closes the screen. A login can also start without typing, from a posted LoginEvent
 * that carries an account and a password. The button path and the event path share
 * showSuccessToast, which decides whether the success toast appears. Listeners are attached in
 * initViews, so the views must already be bound when it runs.
 */
package com.app.readbook.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.app.readbook.R;
import com.app.readbook.bean.User;
import com.app.readbook.bsae.BaseActivity;
import com.app.readbook.utils.AppUtils;
import com.app.readbook.utils.StatusBarUtil;
import com.app.readbook.utils.Util;
import com.jeremyliao.liveeventbus.LiveEventBus;

import unnamed.ApiResponse;
import unnamed.BookShelfChangedEvent;
import unnamed.LoginEvent;
import unnamed.LoginPresenter;
import unnamed.LoginSuccessEvent;
import unnamed.LoginView;

/**
 * @Description: 登录界面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.login_btn_back)
    public ImageButton loginBtnBack;
    @BindView(R.id.login_et_account)
    public EditText loginEtAccount;
    @BindView(R.id.login_et_pwd)
    public EditText loginEtPwd;
    @BindView(R.id.login_btn)
    public Button loginBtn;
    @BindView(R.id.login_cb)
    public ImageButton loginCb;
    @BindView(R.id.login_btn_register)
    public Button loginBtnRegister;
    @BindView(R.id.login_btn_save_pwd)
    public Button loginBtnSavePwd;
    @BindView(R.id.login_01_layout)
    public LinearLayout login01Layout;

	
	@BindView(R.id.fl_head)
    public FrameLayout flHead;
	
    /**
     * Read only in onLoginSuccess. It starts true, so a first manual login shows the toast.
     */
    public boolean showSuccessToast = true;

	
    // ==================== 初始化 ====================

    @Override
    public LoginPresenter createPresenter() {
        // Passes this activity to the presenter as its LoginView.
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.hideFakeStatusBarView(this);
    }

    @Override
    public void initViews() {
        // The loginCb toggle starts selected and each tap flips it. No code in this class reads
        // its state.
        loginCb.setSelected(true);
        bindListeners();
    }

    // ==================== 事件绑定 ====================

    private void bindListeners() {
        loginCb.setOnClickListener(v -> loginCb.setSelected(!loginCb.isSelected()));

        // Both fields are trimmed again here and not reused from canSubmit, so the values sent
        // match the values validated. For example, "  abc123 " goes out as "abc123".
        loginBtn.setOnClickListener(v -> {
            if (canSubmit()) {
                showSuccessToast = true;
                presenter.login(loginEtAccount.getText().toString().trim(),loginEtPwd.getText().toString().trim());
            }
        });
		
		loginBtnBack.setOnClickListener(v -> finish());
        loginBtnRegister.setOnClickListener(v -> startActivity(RegisterActivity.class));

        // 接收登录事件并登录
        LiveEventBus.get(LoginEvent.class).observe(this, event -> {
            // Records whether the success toast should show for a login started by this event; a
            // manual login sets it back.
            showSuccessToast = event.registerstate;
            // This path skips canSubmit, so the event's account and password reach the presenter
            // unchecked and untrimmed.
            presenter.login(event.account, event.pwd);
        });
    }

    /**
     * 校验输入是否合法
     */
    private boolean canSubmit() {
        // Returns false at the first rule that fails, after showing a toast. The account is
        // checked before the password.
        String account = loginEtAccount.getText().toString().trim();
        String pwd = loginEtPwd.getText().toString().trim();

        // The account rule lives in Util.usernameValid; the toast text states its own length
        // range.
        if (!Util.usernameValid(account)) {
            showToast("账号，请输入6-12位英文或数字");
            return false;
        }
        // Accepts a trimmed password of 6 to 20 characters of any kind. A 5-character password
        // fails, 20 passes and 21 fails.
        if (!(pwd.length() >= 6 && pwd.length() <= 20)) {
            showToast("密码，请输入6-12位英文或数字");
            return false;
        }
        return true;
    }

    // ==================== MVP 回调 ====================

    @Override
    public void onLoginSuccess(ApiResponse<User> resp) {
        // The user data is saved before either event is posted, and finish runs only after both
        // posts.
        AppUtils.UpdataUserInfo(resp.getData());
        LiveEventBus.get(LoginSuccessEvent.class).post(new LoginSuccessEvent("1"));
        if (showSuccessToast) showToast("登陆成功");
        LiveEventBus.get(BookShelfChangedEvent.class).post(new BookShelfChangedEvent());
        finish();
    }

   
}
