/*
 * Keeps the title and "more" texts from its inflated layout. setData sets both texts and makes a
 * tap on the "more" text pass the section's tag to the listener.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.readbook.R;

import unnamed.SectionClickListener;

/**
 * A home page section's head: its title, and a "more" that reports the section's tag.
 */
public class HomeHeadView extends LinearLayout {

    private final TextView title;
    private final TextView more;

    public HomeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_home_head, this, true);
        title = findViewById(R.id.tv_head_title);
        more = findViewById(R.id.tv_head_more);
    }

    public void setData(String txt, String desc, String tag, SectionClickListener callback) {
        title.setText(txt);
        more.setText(desc);
        // The listener captures this tag, so a later setData replaces which tag is reported.
        more.setOnClickListener(v -> callback.onSectionMore(tag));
    }
}
