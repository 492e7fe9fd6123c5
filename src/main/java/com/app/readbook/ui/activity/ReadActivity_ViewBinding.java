/*
 * Connects ReadActivity's view fields to views found by id under a given root view, and later
 * clears them again. The constructor fills every field at once, and unbind sets each one back to
 * null so the activity stops holding its views. A binding instance can be unbound only once.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.readbook.R;
import com.app.readbook.view.page.DetailOperationView;
import com.app.readbook.view.page.PageView;

import butterknife.internal.Utils;

public class ReadActivity_ViewBinding implements Unbinder {
  public ReadActivity target;

  public ReadActivity_ViewBinding(ReadActivity target, View source) {
    this.target = target;

    // Each lookup fails here if the id is missing under source, and the quoted text names the
    // field in that error. The typed lookups below also check that the found view is of the given
    // class.
    target.viewCiTop = Utils.findRequiredView(source, R.id.view_ci_top, "field 'viewCiTop'");
    target.tvDiDownLoad = Utils.findRequiredViewAsType(source, R.id.tv_di_download, "field 'tvDiDownLoad'", ImageView.class);
    target.tvDiUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_di_update_content, "field 'tvDiUpdateContent'", ImageView.class);
    target.tvDiAddShelf = Utils.findRequiredViewAsType(source, R.id.tv_di_add_shelf, "field 'tvDiAddShelf'", ImageView.class);
    target.pvDiContent = Utils.findRequiredViewAsType(source, R.id.pv_di_content, "field 'pvDiContent'", PageView.class);
    target.rlDiTop = Utils.findRequiredViewAsType(source, R.id.rl_di_top, "field 'rlDiTop'", RelativeLayout.class);
    target.tvDiLeft = Utils.findRequiredViewAsType(source, R.id.tv_di_left, "field 'tvDiLeft'", TextView.class);
    target.dovDiOperation = Utils.findRequiredViewAsType(source, R.id.dov_di_operation, "field 'dovDiOperation'", DetailOperationView.class);
  }

  @Override
  public void unbind() {
    ReadActivity target = this.target;
    // A second call to unbind reaches this point, because the first call already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewCiTop = null;
    target.tvDiDownLoad = null;
    target.tvDiUpdateContent = null;
    target.tvDiAddShelf = null;
    target.pvDiContent = null;
    target.rlDiTop = null;
    target.tvDiLeft = null;
    target.dovDiOperation = null;
  }
}
