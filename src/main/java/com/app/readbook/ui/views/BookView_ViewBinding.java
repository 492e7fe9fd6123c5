/*
 * Assigns BookView's image and text fields from the given view tree and sets them back to null on
 * unbind.
 */
package com.app.readbook.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.readbook.R;

import butterknife.internal.Utils;

public class BookView_ViewBinding implements Unbinder {
  private BookView target;

  public BookView_ViewBinding(BookView target) {
    this(target, target);
  }

  public BookView_ViewBinding(BookView target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is missing or has a mismatched type.
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", ImageView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
  }

  @Override
  public void unbind() {
    BookView target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBook = null;
    target.tvBook = null;
  }
}
