package com.app.readbook.ui.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.app.readbook.R;
import com.app.readbook.bsae.BaseActivity;
import com.app.readbook.utils.StatusBarUtil;
import com.app.readbook.utils.Util;
import com.jeremyliao.liveeventbus.LiveEventBus;

import unnamed.ApiResponse;
import unnamed.LoginEvent;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;

/**
 * Registration screen; validates account and password fields locally, then hands them to the
 * presenter, and on a 200 response broadcasts a LoginEvent and closes.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {
    @BindView(R.id.codeEditText)
    public EditText codeEditText;
    @BindView(R.id.declareButton)
    public Button declareButton;
    @BindView(R.id.register_btn)
    public Button registerBtn;
    @BindView(R.id.register_btn1)
    public Button registerBtn1;
    @BindView(R.id.register_btn2)
    public Button registerBtn2;
    @BindView(R.id.register_btn_back)
    public Button registerBtnBack;
    @BindView(R.id.register_et_account)
    public EditText registerEtAccount;
    @BindView(R.id.register_et_pwd)
    public EditText registerEtPwd;


    @Override
    public void initViews() {
        bindClickListeners();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.hideFakeStatusBarView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reg;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }



    /**
     * Only the back and register buttons get listeners here; registerBtn1, registerBtn2 and
     * declareButton are bound but never wired up in this class.
     */
    public final void bindClickListeners() {
        // Back button click listener
        registerBtnBack.setOnClickListener(v -> finish());

        // Register button click listener
        registerBtn.setOnClickListener(v -> {
            if (checkRegisterInput(this)) {
                startRegister(this);
            }
        });    }

    /**
     * Checks if all the required fields are valid
     *
     * @return boolean indicating if the input is valid
     */
    public static boolean checkRegisterInput(RegisterActivity activity) {
        return activity.validateInput();
    }

    /**
     * Validates input fields for registration
     *
     * @return true if all fields are valid, false otherwise
     */
    public final boolean validateInput() {
        // All three fields are trimmed, so leading or trailing spaces never count toward the
        // length limits.
        String account = registerEtAccount.getText().toString().trim();
        String password = registerEtPwd.getText().toString().trim();
        String confirmPassword = codeEditText.getText().toString().trim();

        if (!Util.usernameValid(account)) {
            showToast("\u8d26\u53f7\uff0c\u8bf7\u8f93\u51656-12\u4f4d\u82f1\u6587\u6216\u6570\u5b57");
            return false;
        }

        // The accepted range is 6 to 20 characters inclusive, so a 20-character password passes
        // even though the toast text gives a different range.
        if (password.length() < 6 || password.length() > 20) {
            showToast("\u5bc6\u7801\uff0c\u8bf7\u8f93\u51656-12\u4f4d\u82f1\u6587\u6216\u6570\u5b57");
            return false;
        }

        // The confirmation field gets the same length check only; it is never compared with the
        // password, so mismatched values still reach the presenter.
        if (confirmPassword.length() < 6 || confirmPassword.length() > 20) {
            showToast("\u5bc6\u7801\uff0c\u8bf7\u8f93\u51656-12\u4f4d\u82f1\u6587\u6216\u6570\u5b57");
            return false;
        }

        return true;
    }

    /**
     * Starts the registration process
     */
    public static void startRegister(RegisterActivity activity) {
        activity.submitRegister();
    }

    /**
     * Submits the registration form
     */
    public final void submitRegister() {
        // Values are re-read from the views rather than reused from validation, so this must run
        // on the same text that validateInput just checked.
        String account = registerEtAccount.getText().toString().trim();
        String password = registerEtPwd.getText().toString().trim();
        String confirmPassword = codeEditText.getText().toString().trim();

        presenter.register(account, password, confirmPassword);
    }

    /**
     * Called when the register call is successful
     */
    @Override
    public void onRegisterResult(ApiResponse result) {
        // Any code other than 200 is silently ignored: no toast, and the screen stays open.
        if (result.getCode() == 200) {
            showToast("\u6ce8\u518c\u6210\u529f");
            // The event must be posted before finish() so the fields still hold the entered text
            // when postRegisterEvent reads them.
            postRegisterEvent();
            finish();
        }
    }

    /**
     * Posts a register event to the event bus
     */
    public void postRegisterEvent() {
        final String account = registerEtAccount.getText().toString().trim();
        final String password = registerEtPwd.getText().toString().trim();

        // The password is posted in the event as trimmed plain text, so any subscriber to
        // LoginEvent receives it.
        LiveEventBus.get(LoginEvent.class).post(new LoginEvent(account, password, false));
    }
}
