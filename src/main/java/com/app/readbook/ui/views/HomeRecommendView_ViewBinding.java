/*
 * Resolves HomeRecommendView's header and list container by id from a source view and stores them
 * in the target's public fields; unbind nulls them and refuses a second call.
 */
package com.app.readbook.ui.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.app.readbook.R;

import butterknife.internal.Utils;

public class HomeRecommendView_ViewBinding implements Unbinder {
  private HomeRecommendView target;

  public HomeRecommendView_ViewBinding(HomeRecommendView target) {
    // Uses the target itself as the source, so the ids must be found among its own descendants.
    this(target, target);
  }

  public HomeRecommendView_ViewBinding(HomeRecommendView target, View source) {
    this.target = target;

    target.homeHedview = Utils.findRequiredViewAsType(source, R.id.home_hedview, "field 'homeHedview'", HomeHeadView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeRecommendView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeHedview = null;
    target.ll_content = null;
  }
}
