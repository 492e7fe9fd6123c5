/*
 * A compound view that inflates the view_book layout into itself and binds its public image and
 * text fields, which callers then fill directly.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.readbook.R;

public class BookView extends LinearLayout{
    @BindView(R.id.iv_book)
    public ImageView ivBook;
    @BindView(R.id.tv_book)
    public TextView tvBook;

    public BookView(Context context) {
        super(context);
        // Every constructor calls initView, so the fields are set whichever constructor the
        // inflater uses.
        initView(context);
    }

    private void initView(Context context) {
        // Because attachToRoot is false, this returns the layout's own root, so the fields are
        // bound against that root before it is added as a child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_book, this, false);
        ButterKnife.bind(this,inflate);
        addView(inflate);
    }

    public BookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
