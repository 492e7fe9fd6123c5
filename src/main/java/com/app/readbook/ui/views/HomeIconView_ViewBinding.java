/*
 * Looks up HomeIconView's ivGo and tvText by id inside a source view and assigns them to the
 * target's public fields; unbind clears them again and may run only once per binding.
 */
package com.app.readbook.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.readbook.R;

import butterknife.internal.Utils;

public class HomeIconView_ViewBinding implements Unbinder {
  private HomeIconView target;

  public HomeIconView_ViewBinding(HomeIconView target) {
    this(target, target);
  }

  public HomeIconView_ViewBinding(HomeIconView target, View source) {
    this.target = target;

    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeIconView target = this.target;
    // A second unbind finds target already null and throws, because the reference is cleared
    // before the views are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGo = null;
    target.tvText = null;
  }
}
