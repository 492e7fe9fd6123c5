/*
 * Binds the home fragment's banner, toolbar, icon row and four recommend sections to its public
 * fields, and clears them when the view goes away. Each field is filled by a required lookup in
 * the inflated layout.
 */
package com.app.readbook.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.app.readbook.R;
import com.app.readbook.ui.views.HomeIconView;
import com.app.readbook.ui.views.HomeRecommendView;
import com.app.readbook.ui.views.HomeToolBar;
import com.to.aboomy.pager2banner.Banner;

import butterknife.internal.Utils;

public class BookCityFragment_ViewBinding implements Unbinder {
    public BookCityFragment target;

    /**
     * Each lookup checks the id and the expected class. A layout missing one of these ids, or
     * holding a different view type, makes the bind fail with a message naming the field.
     */
    public BookCityFragment_ViewBinding(BookCityFragment target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.hometoolbar = Utils.findRequiredViewAsType(source, R.id.hometoolbar, "field 'hometoolbar'", HomeToolBar.class);
        target.homeicons = Utils.findRequiredViewAsType(source, R.id.homeicons, "field 'homeicons'", HomeIconView.class);
        // Four separate ids feed four HomeRecommendView fields. The field names follow the ids,
        // not the data each section later shows.
        target.homeRecommend = Utils.findRequiredViewAsType(source, R.id.home_recommend, "field 'homeRecommend'", HomeRecommendView.class);
        target.homeRank = Utils.findRequiredViewAsType(source, R.id.home_rank, "field 'homeRank'", HomeRecommendView.class);
        target.homeNewbook = Utils.findRequiredViewAsType(source, R.id.home_newbook, "field 'homeNewbook'", HomeRecommendView.class);
        target.homeLimitfree = Utils.findRequiredViewAsType(source, R.id.home_limitfree, "field 'homeLimitfree'", HomeRecommendView.class);
    }

    @Override
    public void unbind() {
        BookCityFragment target = this.target;
        // A second unbind throws here, because the target reference was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every reference stops the fragment from holding views after its view is
        // destroyed. Code that touches these fields after unbind will hit null.
        target.banner = null;
        target.hometoolbar = null;
        target.homeicons = null;
        target.homeRecommend = null;
        target.homeRank = null;
        target.homeNewbook = null;
        target.homeLimitfree = null;
    }
}
