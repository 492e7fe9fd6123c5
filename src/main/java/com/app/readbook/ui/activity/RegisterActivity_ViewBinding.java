/*
 * Binds the eight views of the registration screen into the public fields of a RegisterActivity,
 * then clears them again. The constructor looks up each view by id under the given root view.
 * unbind nulls the same eight fields and can succeed only once per binding.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.app.readbook.R;

import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view is not of the stated class,
    // so the layout must hold all eight views. The quoted field name is used in that error
    // message.
    target.registerBtnBack = Utils.findRequiredViewAsType(source, R.id.register_btn_back, "field 'registerBtnBack'", Button.class);
    target.registerEtAccount = Utils.findRequiredViewAsType(source, R.id.register_et_account, "field 'registerEtAccount'", EditText.class);
    target.registerEtPwd = Utils.findRequiredViewAsType(source, R.id.register_et_pwd, "field 'registerEtPwd'", EditText.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.codeEditText, "field 'codeEditText'", EditText.class);
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.register_btn, "field 'registerBtn'", Button.class);
    target.registerBtn1 = Utils.findRequiredViewAsType(source, R.id.register_btn1, "field 'registerBtn1'", Button.class);
    target.registerBtn2 = Utils.findRequiredViewAsType(source, R.id.register_btn2, "field 'registerBtn2'", Button.class);
    target.declareButton = Utils.findRequiredViewAsType(source, R.id.declareButton, "field 'declareButton'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is cleared before the fields are, so a second unbind call fails at this check instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerBtnBack = null;
    target.registerEtAccount = null;
    target.registerEtPwd = null;
    target.codeEditText = null;
    target.registerBtn = null;
    target.registerBtn1 = null;
    target.registerBtn2 = null;
    target.declareButton = null;
  }
}
