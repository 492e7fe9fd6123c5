/*
 * Connects PayDetailActivity's view fields to the views of a layout and later disconnects them.
 * The constructor looks up each id in the given source view and stores the result on the target.
 * unbind nulls every field and refuses a second call. The fields it writes are exactly those the
 * activity marks with BindView, including the third text view of each slot and both payment method
 * buttons.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.readbook.R;
import com.kyle.radiogrouplib.NestedRadioGroup;
import com.kyle.radiogrouplib.NestedRadioLayout;

import butterknife.internal.Utils;

public class PayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null here marks the bindings as already cleared.
   */
  public PayDetailActivity target;

  public PayDetailActivity_ViewBinding(PayDetailActivity target, View source) {
    this.target = target;

    // An id absent from source leaves the field null instead of failing; a view of another class
    // makes the lookup throw IllegalStateException, with the quoted field name in its message.
    target.ll_back = Utils.findOptionalViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.nrl_1 = Utils.findOptionalViewAsType(source, R.id.nrl_1, "field 'nrl_1'", NestedRadioLayout.class);
    target.nrl_1_tv1 = Utils.findOptionalViewAsType(source, R.id.nrl_1_tv1, "field 'nrl_1_tv1'", TextView.class);
    target.nrl_1_tv2 = Utils.findOptionalViewAsType(source, R.id.nrl_1_tv2, "field 'nrl_1_tv2'", TextView.class);
    target.nrl_2 = Utils.findOptionalViewAsType(source, R.id.nrl_2, "field 'nrl_2'", NestedRadioLayout.class);
    target.nrl_2_tv1 = Utils.findOptionalViewAsType(source, R.id.nrl_2_tv1, "field 'nrl_2_tv1'", TextView.class);
    target.nrl_2_tv2 = Utils.findOptionalViewAsType(source, R.id.nrl_2_tv2, "field 'nrl_2_tv2'", TextView.class);
    target.nrl_3 = Utils.findOptionalViewAsType(source, R.id.nrl_3, "field 'nrl_3'", NestedRadioLayout.class);
    target.nrl_3_tv1 = Utils.findOptionalViewAsType(source, R.id.nrl_3_tv1, "field 'nrl_3_tv1'", TextView.class);
    target.nrl_3_tv2 = Utils.findOptionalViewAsType(source, R.id.nrl_3_tv2, "field 'nrl_3_tv2'", TextView.class);
    target.nrl_4 = Utils.findOptionalViewAsType(source, R.id.nrl_4, "field 'nrl_4'", NestedRadioLayout.class);
    target.nrl_4_tv1 = Utils.findOptionalViewAsType(source, R.id.nrl_4_tv1, "field 'nrl_4_tv1'", TextView.class);
    target.nrl_4_tv2 = Utils.findOptionalViewAsType(source, R.id.nrl_4_tv2, "field 'nrl_4_tv2'", TextView.class);
    target.nrl_5 = Utils.findOptionalViewAsType(source, R.id.nrl_5, "field 'nrl_5'", NestedRadioLayout.class);
    target.nrl_5_tv1 = Utils.findOptionalViewAsType(source, R.id.nrl_5_tv1, "field 'nrl_5_tv1'", TextView.class);
    target.nrl_5_tv2 = Utils.findOptionalViewAsType(source, R.id.nrl_5_tv2, "field 'nrl_5_tv2'", TextView.class);
    target.rg_pay = Utils.findOptionalViewAsType(source, R.id.rg_pay, "field 'rg_pay'", NestedRadioGroup.class);
    target.tv_price = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.payWay_choose = Utils.findOptionalViewAsType(source, R.id.payWay_choose, "field 'payWay_choose'", RadioGroup.class);
    target.btn_pay = Utils.findOptionalViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
    // The third text view of each slot is bound apart from the first two; the order of lookups
    // does not matter because each one is independent.
    target.nrl_1_tv3 = Utils.findOptionalViewAsType(source, R.id.nrl_1_tv3, "field 'nrl_1_tv3'", TextView.class);
    target.nrl_2_tv3 = Utils.findOptionalViewAsType(source, R.id.nrl_2_tv3, "field 'nrl_2_tv3'", TextView.class);
    target.nrl_3_tv3 = Utils.findOptionalViewAsType(source, R.id.nrl_3_tv3, "field 'nrl_3_tv3'", TextView.class);
    target.nrl_4_tv3 = Utils.findOptionalViewAsType(source, R.id.nrl_4_tv3, "field 'nrl_4_tv3'", TextView.class);
    target.nrl_5_tv3 = Utils.findOptionalViewAsType(source, R.id.nrl_5_tv3, "field 'nrl_5_tv3'", TextView.class);
    target.tv_user_price = Utils.findOptionalViewAsType(source, R.id.tv_user_price, "field 'tv_user_price'", TextView.class);
    target.weChat = Utils.findOptionalViewAsType(source, R.id.weChat, "field 'weChat'", RadioButton.class);
    target.alipay = Utils.findOptionalViewAsType(source, R.id.alipay, "field 'alipay'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    PayDetailActivity target = this.target;
    // A second call to unbind ends here, because the line below has already set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so code that reads them
    // after unbind sees null.
    target.ll_back = null;
    target.nrl_1 = null;
    target.nrl_1_tv1 = null;
    target.nrl_1_tv2 = null;
    target.nrl_2 = null;
    target.nrl_2_tv1 = null;
    target.nrl_2_tv2 = null;
    target.nrl_3 = null;
    target.nrl_3_tv1 = null;
    target.nrl_3_tv2 = null;
    target.nrl_4 = null;
    target.nrl_4_tv1 = null;
    target.nrl_4_tv2 = null;
    target.nrl_5 = null;
    target.nrl_5_tv1 = null;
    target.nrl_5_tv2 = null;
    target.rg_pay = null;
    target.tv_price = null;
    target.tv_name = null;
    target.payWay_choose = null;
    target.btn_pay = null;
    target.nrl_1_tv3 = null;
    target.nrl_2_tv3 = null;
    target.nrl_3_tv3 = null;
    target.nrl_4_tv3 = null;
    target.nrl_5_tv3 = null;
    target.tv_user_price = null;
    target.weChat = null;
    target.alipay = null;
  }
}
