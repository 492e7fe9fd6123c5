/*
 * Connects the fields of a DetailOperationView to child views looked up by id inside a given
 * source view, and later releases them. The constructor fills every field in one pass. The ids
 * fall into menu list, menu, process, light and front groups. unbind may run once, after
 * construction. It drops its own target reference first and then sets each bound field back to
 * null, so the target stops holding the views.
 */
package com.app.readbook.view.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.readbook.R;
import com.app.readbook.view.LightView;
import com.app.readbook.view.MyListView;

import butterknife.internal.Utils;

/**
 * Implementing Unbinder lets the owner keep this object and release all bound views through a
 * single unbind call.
 */
public class DetailOperationView_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  public DetailOperationView target;

  /**
   * The source view must contain every id below. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException when an id is missing or has the wrong class, and the quoted "field '…'"
   * text names the field in that message. The assignments run in order, so a failure partway
   * through leaves the earlier fields already set on target.
   */
  public DetailOperationView_ViewBinding(DetailOperationView target, View source) {
    this.target = target;

    target.rlWgDpMenuList = Utils.findRequiredViewAsType(source, R.id.rl_wg_dp_menu_list, "field 'rlWgDpMenuList'", RelativeLayout.class);
    // This is the only lookup without a class check, so the field receives the found view as a
    // plain View, whatever its concrete class.
    target.viewWgDpMenuListClose = Utils.findRequiredView(source, R.id.view_wg_dp_menu_list_close, "field 'viewWgDpMenuListClose'");
    target.llWgDpMenuListData = Utils.findRequiredViewAsType(source, R.id.ll_wg_dp_menu_list_data, "field 'llWgDpMenuListData'", LinearLayout.class);
    target.tvWgDpMenuListTitle = Utils.findRequiredViewAsType(source, R.id.tv_wg_dp_menu_list_title, "field 'tvWgDpMenuListTitle'", TextView.class);
    target.rlWgDpMenuListOrder = Utils.findRequiredViewAsType(source, R.id.rl_wg_dp_menu_list_order, "field 'rlWgDpMenuListOrder'", RelativeLayout.class);
    target.ivWgDpMenuListOrder = Utils.findRequiredViewAsType(source, R.id.iv_wg_dp_menu_list_order, "field 'ivWgDpMenuListOrder'", ImageView.class);
    // The layout must declare this id as the custom MyListView. A plain ListView there would fail
    // the type check at this line.
    target.lvWgDpMenuList = Utils.findRequiredViewAsType(source, R.id.lv_wg_dp_menu_list, "field 'lvWgDpMenuList'", MyListView.class);
    target.llWgDpMenu = Utils.findRequiredViewAsType(source, R.id.ll_wg_dp_menu, "field 'llWgDpMenu'", LinearLayout.class);
    target.ivWgDpMenu = Utils.findRequiredViewAsType(source, R.id.iv_wg_dp_menu, "field 'ivWgDpMenu'", ImageView.class);
    target.llWgDpProcessContent = Utils.findRequiredViewAsType(source, R.id.ll_wg_dp_process_content, "field 'llWgDpProcessContent'", LinearLayout.class);
    target.tvWgDpProcessTitle = Utils.findRequiredViewAsType(source, R.id.tv_wg_dp_process_title, "field 'tvWgDpProcessTitle'", TextView.class);
    target.skWgDpProcess = Utils.findRequiredViewAsType(source, R.id.sk_wg_dp_process, "field 'skWgDpProcess'", SeekBar.class);
    target.llWgDpProcess = Utils.findRequiredViewAsType(source, R.id.ll_wg_dp_process, "field 'llWgDpProcess'", LinearLayout.class);
    target.ivWgDpProcess = Utils.findRequiredViewAsType(source, R.id.iv_wg_dp_process, "field 'ivWgDpProcess'", ImageView.class);
    target.llWgDpLightContent = Utils.findRequiredViewAsType(source, R.id.ll_wg_dp_light_content, "field 'llWgDpLightContent'", LinearLayout.class);
    target.skWgDpLight = Utils.findRequiredViewAsType(source, R.id.sk_wg_dp_light, "field 'skWgDpLight'", SeekBar.class);
    // Each of the five LightView ids from 1 to 5 is looked up and stored separately. No list or
    // loop holds them together.
    target.lvWgDpLight1 = Utils.findRequiredViewAsType(source, R.id.lv_wg_dp_light_1, "field 'lvWgDpLight1'", LightView.class);
    target.lvWgDpLight2 = Utils.findRequiredViewAsType(source, R.id.lv_wg_dp_light_2, "field 'lvWgDpLight2'", LightView.class);
    target.lvWgDpLight3 = Utils.findRequiredViewAsType(source, R.id.lv_wg_dp_light_3, "field 'lvWgDpLight3'", LightView.class);
    target.lvWgDpLight4 = Utils.findRequiredViewAsType(source, R.id.lv_wg_dp_light_4, "field 'lvWgDpLight4'", LightView.class);
    target.lvWgDpLight5 = Utils.findRequiredViewAsType(source, R.id.lv_wg_dp_light_5, "field 'lvWgDpLight5'", LightView.class);
    target.llWgDpLight = Utils.findRequiredViewAsType(source, R.id.ll_wg_dp_light, "field 'llWgDpLight'", LinearLayout.class);
    target.ivWgDpLight = Utils.findRequiredViewAsType(source, R.id.iv_wg_dp_light, "field 'ivWgDpLight'", ImageView.class);
    target.llWgDpFrontContent = Utils.findRequiredViewAsType(source, R.id.ll_wg_dp_front_content, "field 'llWgDpFrontContent'", LinearLayout.class);
    target.skWgDpFront = Utils.findRequiredViewAsType(source, R.id.sk_wg_dp_front, "field 'skWgDpFront'", SeekBar.class);
    // The four anim text views are bound one by one, in the same way as the five light views.
    target.tvWgDpAnim1 = Utils.findRequiredViewAsType(source, R.id.tv_wg_dp_anim_1, "field 'tvWgDpAnim1'", TextView.class);
    target.tvWgDpAnim2 = Utils.findRequiredViewAsType(source, R.id.tv_wg_dp_anim_2, "field 'tvWgDpAnim2'", TextView.class);
    target.tvWgDpAnim3 = Utils.findRequiredViewAsType(source, R.id.tv_wg_dp_anim_3, "field 'tvWgDpAnim3'", TextView.class);
    target.tvWgDpAnim4 = Utils.findRequiredViewAsType(source, R.id.tv_wg_dp_anim_4, "field 'tvWgDpAnim4'", TextView.class);
    target.llWgDpFront = Utils.findRequiredViewAsType(source, R.id.ll_wg_dp_front, "field 'llWgDpFront'", LinearLayout.class);
    target.ivWgDpFront = Utils.findRequiredViewAsType(source, R.id.iv_wg_dp_front, "field 'ivWgDpFront'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local first, so the fields can still be cleared after
    // this.target is set to null.
    DetailOperationView target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor's assignments. A field bound there but missing here
    // would keep its view referenced after unbind.
    target.rlWgDpMenuList = null;
    target.viewWgDpMenuListClose = null;
    target.llWgDpMenuListData = null;
    target.tvWgDpMenuListTitle = null;
    target.rlWgDpMenuListOrder = null;
    target.ivWgDpMenuListOrder = null;
    target.lvWgDpMenuList = null;
    target.llWgDpMenu = null;
    target.ivWgDpMenu = null;
    target.llWgDpProcessContent = null;
    target.tvWgDpProcessTitle = null;
    target.skWgDpProcess = null;
    target.llWgDpProcess = null;
    target.ivWgDpProcess = null;
    target.llWgDpLightContent = null;
    target.skWgDpLight = null;
    target.lvWgDpLight1 = null;
    target.lvWgDpLight2 = null;
    target.lvWgDpLight3 = null;
    target.lvWgDpLight4 = null;
    target.lvWgDpLight5 = null;
    target.llWgDpLight = null;
    target.ivWgDpLight = null;
    target.llWgDpFrontContent = null;
    target.skWgDpFront = null;
    target.tvWgDpAnim1 = null;
    target.tvWgDpAnim2 = null;
    target.tvWgDpAnim3 = null;
    target.tvWgDpAnim4 = null;
    target.llWgDpFront = null;
    target.ivWgDpFront = null;
  }
}
