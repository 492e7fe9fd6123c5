/*
 * Looks up the seven views ClassificationListActivity uses by id under the given root view, stores
 * them in its fields, and unbind reverses this. Those fields stay null until this constructor has
 * run.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.readbook.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class ClassificationListActivity_ViewBinding implements Unbinder {
  private ClassificationListActivity target;

  public ClassificationListActivity_ViewBinding(ClassificationListActivity target, View source) {
    this.target = target;

    // The string argument only names the field in the exception thrown when a view is missing or
    // of the wrong type.
    target.rfh_layout = Utils.findRequiredViewAsType(source, R.id.rfh_layout, "field 'rfh_layout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.number_tablayout = Utils.findRequiredViewAsType(source, R.id.number_tablayout, "field 'number_tablayout'", TabLayout.class);
    target.type_tablayout = Utils.findRequiredViewAsType(source, R.id.type_tablayout, "field 'type_tablayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassificationListActivity target = this.target;
    // A null target means unbind already ran, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rfh_layout = null;
    target.tv_title = null;
    target.tv_back = null;
    target.number_tablayout = null;
    target.type_tablayout = null;
    target.recyclerView = null;
    target.iv_nodata = null;
  }
}
