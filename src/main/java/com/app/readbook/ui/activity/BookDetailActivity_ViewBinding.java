/*
 * Binds BookDetailActivity's view fields. The constructor looks up each id under the given root
 * view and stores the typed view in the matching public field; unbind clears the target and every
 * one of those fields. Each lookup goes through Utils.findRequiredViewAsType, which throws an
 * exception naming the field when the view is absent or of another type. The layout must therefore
 * contain all seventeen ids with these types.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.readbook.R;
import com.app.readbook.ui.views.ExpandableTextView;
import com.app.readbook.ui.views.WrapHeightGridView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class BookDetailActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by the first unbind; a null value means the bindings are
     * already cleared.
     */
    public BookDetailActivity target;

    public BookDetailActivity_ViewBinding(BookDetailActivity target, View source) {
        this.target = target;

        // The quoted field description appears only in the exception message when a lookup fails.
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", LinearLayout.class);
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", RoundedImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
        target.tv_gname = Utils.findRequiredViewAsType(source, R.id.tv_gname, "field 'tv_gname'", TextView.class);
        target.tv_gname_content = Utils.findRequiredViewAsType(source, R.id.tv_gname_content, "field 'tv_gname_content'", TextView.class);

        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_nature = Utils.findRequiredViewAsType(source, R.id.tv_nature, "field 'tv_nature'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_updatatitle = Utils.findRequiredViewAsType(source, R.id.tv_updatatitle, "field 'tv_updatatitle'", TextView.class);
        target.tv_updatatime = Utils.findRequiredViewAsType(source, R.id.tv_updatatime, "field 'tv_updatatime'", TextView.class);
        target.btn_add_shelf = Utils.findRequiredViewAsType(source, R.id.btn_add_shelf, "field 'btn_add_shelf'", Button.class);
        target.btn_read = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'btn_read'", Button.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", ExpandableTextView.class);
        target.wgvDpRecommend = Utils.findRequiredViewAsType(source, R.id.wgvDpRecommend, "field 'wgvDpRecommend'", WrapHeightGridView.class);
        target.rl_commends = Utils.findRequiredViewAsType(source, R.id.rl_commends, "field 'rl_commends'", RelativeLayout.class);
        target.book_detail_container = Utils.findRequiredViewAsType(source, R.id.book_detail_container, "field 'book_detail_container'", SmartRefreshLayout.class);

    }


    /**
     * Takes a local copy and nulls target before clearing the fields, so a second call throws
     * instead of clearing twice. Nulling each view field drops the activity's references to the
     * view tree.
     */
    @Override
    public void unbind() {
        BookDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_back=null;

        target.iv_icon=null;

        target.tv_name =null;

        target.tv_intro = null;

        target.tv_gname =null;

        target.tv_gname_content = null;

        target.tv_number = null;

        target.tv_nature =null;

        target.tv_price = null;

        target.tv_updatatitle =null;

        target.tv_updatatime = null;

        target.btn_add_shelf =null;

        target.btn_read =null;

        target.tv_desc = null;

        target.wgvDpRecommend = null;

        target.rl_commends =null;

        target.book_detail_container =null;
    }
}
