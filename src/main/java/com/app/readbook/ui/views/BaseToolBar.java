/*
 * Inflates the title bar layout into itself and wires the back area so that a tap closes the
 * hosting screen. setTitle sets the title text, and the public fields let a screen reach the bar's
 * parts directly.
 */
package com.app.readbook.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.readbook.R;

import butterknife.ButterKnife;

/**
 * A screen's title bar: back (which closes the screen), the title, a menu text and a line below.
 */
public class BaseToolBar extends FrameLayout {

    public FrameLayout toolBarBack;
    public ImageView toolBarBackImg;
    public FontTextView toolBarTitle;
    public FontTextView toolBarMenu;
    public View toolBarLine;
    public RelativeLayout rlToolBar;

    public BaseToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_base_toolbar, this, true);
        ButterKnife.bind(this);
        toolBarBack.setOnClickListener(v -> {
            // A tap only closes the screen when the context is an Activity; with any other
            // context, such as a wrapper, it does nothing.
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
    }

    public void setTitle(String title) {
        toolBarTitle.setText(title);
    }
}
