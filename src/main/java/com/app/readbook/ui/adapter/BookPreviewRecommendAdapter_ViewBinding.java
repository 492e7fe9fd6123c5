/*
 * Binds three views of a recommended-book item into the adapter's public fields and clears them
 * again. The constructor looks up each id in the source view with the type named. A missing view
 * or a wrong type fails with a message that names the field.
 */
package com.app.readbook.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.readbook.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class BookPreviewRecommendAdapter_ViewBinding implements Unbinder {
    public BookPreviewRecommendAdapter target;

    public BookPreviewRecommendAdapter_ViewBinding(BookPreviewRecommendAdapter target, View source) {
        this.target = target;

        target.rivAdrCoverImg = Utils.findRequiredViewAsType(source, R.id.rivAdrCoverImg, "field 'rivAdrCoverImg'", RoundedImageView.class);
        target.tvAdrTitle = Utils.findRequiredViewAsType(source, R.id.tvAdrTitle, "field 'tvAdrTitle'", TextView.class);
        target.tvAdrAuthor = Utils.findRequiredViewAsType(source, R.id.tvAdrAuthor, "field 'tvAdrAuthor'", TextView.class);
    }

    @Override
    public void unbind() {
        BookPreviewRecommendAdapter target = this.target;
        // The target is read and nulled before the fields are cleared, so a second unbind call
        // hits this check and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivAdrCoverImg = null;
        target.tvAdrTitle = null;
        target.tvAdrAuthor = null;
    }
}
