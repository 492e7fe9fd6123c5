/*
 * Looks up six toolbar widgets of a BaseToolBar by id and assigns them to its fields when
 * constructed, then sets those fields back to null on unbind.
 */
package com.app.readbook.ui.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.app.readbook.R;

import butterknife.internal.Utils;

public class BaseToolBar_ViewBinding implements Unbinder {
  private BaseToolBar target;

  public BaseToolBar_ViewBinding(BaseToolBar target) {
    // Searches the toolbar's own view tree, so every id must be inside it.
    this(target, target);
  }

  public BaseToolBar_ViewBinding(BaseToolBar target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.toolBarBack = Utils.findRequiredViewAsType(source, R.id.tool_bar_back, "field 'toolBarBack'", FrameLayout.class);
    target.toolBarBackImg = Utils.findRequiredViewAsType(source, R.id.tool_bar_back_img, "field 'toolBarBackImg'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", FontTextView.class);
    target.toolBarMenu = Utils.findRequiredViewAsType(source, R.id.tool_bar_menu, "field 'toolBarMenu'", FontTextView.class);
    // Taken as a plain View, with no type check.
    target.toolBarLine = Utils.findRequiredView(source, R.id.tool_bar_line, "field 'toolBarLine'");
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseToolBar target = this.target;
    // A second unbind throws. The target is cleared first so the binding holds no reference to the
    // toolbar.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarBack = null;
    target.toolBarBackImg = null;
    target.toolBarTitle = null;
    target.toolBarMenu = null;
    target.toolBarLine = null;
    target.rlToolBar = null;
  }
}
