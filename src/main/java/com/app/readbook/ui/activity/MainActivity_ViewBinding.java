/*
 * Binds MainActivity's six view fields from a view tree and clears them again. The constructor
 * finds each id under source and casts it to the field's type. A missing or mismatched view fails
 * at once with the field's name. unbind clears the target first, so only the first call succeeds,
 * and then it nulls all six fields.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.readbook.R;
import com.app.readbook.ui.views.MyImageTextView;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws rather than leaving a field null, so the bottom-bar items and container
    // are non-null once the constructor returns.
    target.navigationBookshelf = Utils.findRequiredViewAsType(source, R.id.navigation_bookshelf, "field 'navigationBookshelf'", MyImageTextView.class);
    target.navigationBookcity = Utils.findRequiredViewAsType(source, R.id.navigation_bookcity, "field 'navigationBookcity'", MyImageTextView.class);
    target.navigationClassification = Utils.findRequiredViewAsType(source, R.id.navigation_classification, "field 'navigationClassification'", MyImageTextView.class);
    target.navigationMy = Utils.findRequiredViewAsType(source, R.id.navigation_my, "field 'navigationMy'", MyImageTextView.class);
    target.homeNav = Utils.findRequiredViewAsType(source, R.id.home_nav, "field 'homeNav'", LinearLayout.class);
    target.mainContain = Utils.findRequiredViewAsType(source, R.id.main_contain, "field 'mainContain'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.navigationBookshelf = null;
    target.navigationBookcity = null;
    target.navigationClassification = null;
    target.navigationMy = null;
    target.homeNav = null;
    target.mainContain = null;
  }
}
