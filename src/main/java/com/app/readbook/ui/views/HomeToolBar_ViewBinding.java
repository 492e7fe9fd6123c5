/*
 * Fills HomeToolBar's tab, search icon and title fields with views found by id in a source view,
 * failing if any id is missing or has another type; unbind clears the three fields once.
 */
package com.app.readbook.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.readbook.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class HomeToolBar_ViewBinding implements Unbinder {
  private HomeToolBar target;

  public HomeToolBar_ViewBinding(HomeToolBar target) {
    this(target, target);
  }

  public HomeToolBar_ViewBinding(HomeToolBar target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeToolBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.tab = null;
    target.ivSearch = null;
    target.tv_title = null;
  }
}
