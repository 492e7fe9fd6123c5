/*
 * Binds LoginActivity's nine view fields from an inflated view tree and clears them again. The
 * constructor looks up each id under source and casts it to the field's type. A missing view or a
 * wrong type fails at bind time with a message naming the field. unbind can succeed only once: it
 * drops the target and then nulls every field.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.readbook.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent rather than leaving the field null.
    target.loginBtnBack = Utils.findRequiredViewAsType(source, R.id.login_btn_back, "field 'loginBtnBack'", ImageButton.class);
    target.loginEtAccount = Utils.findRequiredViewAsType(source, R.id.login_et_account, "field 'loginEtAccount'", EditText.class);
    target.loginEtPwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'loginEtPwd'", EditText.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", Button.class);
    target.loginCb = Utils.findRequiredViewAsType(source, R.id.login_cb, "field 'loginCb'", ImageButton.class);
    target.loginBtnRegister = Utils.findRequiredViewAsType(source, R.id.login_btn_register, "field 'loginBtnRegister'", Button.class);
    target.login01Layout = Utils.findRequiredViewAsType(source, R.id.login_01_layout, "field 'login01Layout'", LinearLayout.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.loginBtnSavePwd = Utils.findRequiredViewAsType(source, R.id.login_btn_save_pwd, "field 'loginBtnSavePwd'", Button.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target reference serves as the bound flag. Once it is null, unbind has already run, and
    // a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity after the bindings are cleared.
    target.loginBtnBack = null;
    target.loginEtAccount = null;
    target.loginEtPwd = null;
    target.loginBtn = null;
    target.loginCb = null;
    target.loginBtnRegister = null;
    target.login01Layout = null;
    target.flHead = null;
    target.loginBtnSavePwd = null;
  }
}
