/*
 * Binds RecordListActivity's refresh layout, list, no-data image and back button by id, and clears
 * them on unbind. The activity's listeners and showList dereference these fields, so they must be
 * bound before those run.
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

public class RecordListActivity_ViewBinding implements Unbinder {
  public RecordListActivity target;

  public RecordListActivity_ViewBinding(RecordListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this constructor fail, naming the field from
    // the quoted text.
    target.rfh_layout = Utils.findRequiredViewAsType(source, R.id.rfh_layout, "field 'rfh_layout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means a repeat call throws instead of running a second
    // time.
    this.target = null;

    target.rfh_layout = null;
    target.recyclerView = null;
    target.iv_nodata = null;
    target.tv_back = null;
  }
}
