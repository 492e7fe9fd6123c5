/*
 * Connects RankingListActivity's five view fields to the views found by id in a source view, and
 * clears them again in unbind. A missing id leaves its field null. unbind sets the target to null
 * first, so calling it twice throws IllegalStateException.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.readbook.R;
import com.google.android.material.tabs.TabLayout;

import q.rorbin.verticaltablayout.VerticalTabLayout;

import butterknife.internal.Utils;

public class RankingListActivity_ViewBinding implements Unbinder {
  public RankingListActivity target;

  public RankingListActivity_ViewBinding(RankingListActivity target, View source) {
    this.target = target;

    target.tv_back = Utils.findOptionalViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_nodata = Utils.findOptionalViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    target.daytablayout = Utils.findOptionalViewAsType(source, R.id.daytablayout, "field 'daytablayout'", TabLayout.class);
    target.verticalTabLayout = Utils.findOptionalViewAsType(source, R.id.verticalTabLayout, "field 'verticalTabLayout'", VerticalTabLayout.class);
  }

  @Override
  public void unbind() {
    RankingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null.
    target.tv_back = null;
    target.recyclerView = null;
    target.iv_nodata = null;
    target.daytablayout = null;
    target.verticalTabLayout = null;
  }
}
