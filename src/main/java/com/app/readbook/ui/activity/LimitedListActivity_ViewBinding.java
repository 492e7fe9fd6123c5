/*
 * Assigns LimitedListActivity's fields rfh_layout, recyclerView, iv_nodata and tv_back from views
 * found by id under a root view, and nulls them again in unbind.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.readbook.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class LimitedListActivity_ViewBinding implements Unbinder {
  private LimitedListActivity target;

  public LimitedListActivity_ViewBinding(LimitedListActivity target, View source) {
    this.target = target;

    target.rfh_layout = Utils.findRequiredViewAsType(source, R.id.rfh_layout, "field 'rfh_layout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
  }

  @Override
  public void unbind() {
    LimitedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw rather than repeat.
    this.target = null;

    target.rfh_layout = null;
    target.recyclerView = null;
    target.iv_nodata = null;
    target.tv_back = null;
  }
}
