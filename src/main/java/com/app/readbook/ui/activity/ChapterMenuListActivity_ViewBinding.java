/*
 * Fills ChapterMenuListActivity's fields tv_title, tv_back, ivBmOrder and lvBmList from views
 * found by id under a root view, and sets them back to null in unbind.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.readbook.R;

import butterknife.internal.Utils;

public class ChapterMenuListActivity_ViewBinding implements Unbinder {
  private ChapterMenuListActivity target;

  public ChapterMenuListActivity_ViewBinding(ChapterMenuListActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.ivBmOrder = Utils.findRequiredViewAsType(source, R.id.iv_bm_order, "field 'ivBmOrder'", ImageView.class);
    target.lvBmList = Utils.findRequiredViewAsType(source, R.id.lv_bm_list, "field 'lvBmList'", ListView.class);
  }

  @Override
  public void unbind() {
    ChapterMenuListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // cleared.
    target.tv_title = null;
    target.tv_back = null;
    target.ivBmOrder = null;
    target.lvBmList = null;
  }
}
