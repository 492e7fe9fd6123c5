/*
 * TabLayout whose tabs use the view_reading_item custom view and restyle themselves on selection:
 * the selected tab gets bold white text and the selected backgrounds, while an unselected tab gets
 * light red normal-weight text, the unselected text background and no image background. setTitle
 * appends one tab per title; tabs without a custom view are skipped by both handlers.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.readbook.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyTabLayout extends TabLayout {

    private List<String> titles;

    public MyTabLayout(Context context) {
        super(context);
        init();
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    private void init() {
        // Starts empty so titles is not null before setTitle runs.
        titles = new ArrayList<>();
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {

                if (tab == null || tab.getCustomView() == null)
                    return;
                TextView textView = tab.getCustomView().findViewById(R.id.textView);
                textView.getPaint().setFakeBoldText(true);
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.shape_reading_tab_select_bg);
                ImageView imageView = tab.getCustomView().findViewById(R.id.imageView);
                imageView.setBackgroundResource(R.drawable.shape_reading_tab_select);


            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab == null || tab.getCustomView() == null)
                    return;
                TextView textView = tab.getCustomView().findViewById(R.id.textView);
                textView.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                textView.getPaint().setFakeBoldText(false);
                textView.setBackgroundResource(R.drawable.shape_reading_tab_unselect_bg);
                ImageView imageView = tab.getCustomView().findViewById(R.id.imageView);
                // Resource id 0 removes the image background.
                imageView.setBackgroundResource(0);
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    /**
     * Appends without removing existing tabs, so two calls with two titles each leave four tabs;
     * titles keeps the caller's list itself.
     */
    public void setTitle(List<String> ptitles) {
        titles = ptitles;
        for (String title : titles) {
            Tab newTab = newTab();
            // The custom view is set before addTab so it already exists whenever the selection
            // listener runs for this tab.
            newTab.setCustomView(R.layout.view_reading_item);
            if (newTab.getCustomView() != null) {
                TextView textView = newTab.getCustomView().findViewById(R.id.textView);
                textView.setText(title);
            }
            addTab(newTab);
        }
    }
}
