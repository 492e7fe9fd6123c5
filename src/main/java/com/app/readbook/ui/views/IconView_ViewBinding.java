/*
 * Assigns IconView's image and text fields from views looked up by id in a source view, throwing
 * if either is absent; unbind sets both back to null and can run only once.
 */
package com.app.readbook.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.readbook.R;

import butterknife.internal.Utils;

public class IconView_ViewBinding implements Unbinder {
  private IconView target;

  public IconView_ViewBinding(IconView target) {
    this(target, target);
  }

  public IconView_ViewBinding(IconView target, View source) {
    this.target = target;

    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    IconView target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGo = null;
    target.tvText = null;
  }
}
