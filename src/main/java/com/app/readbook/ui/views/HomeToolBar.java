/*
 * Home-screen tool bar that inflates view_toolbar_home and relays user actions to a
 * HomeTabListener: selecting a tab reports its position, and tapping the search icon calls
 * onSearch. It builds itself only when created with an Activity context; otherwise nothing is
 * inflated and the tab, search icon and title stay null, so the setters must not be used.
 */
package com.app.readbook.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.readbook.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.HomeTabListener;

public class HomeToolBar extends FrameLayout {

    @BindView(R.id.tab)
    public TabLayout  tab;
    @BindView(R.id.iv_search)
    public ImageView  ivSearch;
    public HomeTabListener homeTabListener;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    private Activity activity;


    public HomeToolBar(Context context) {
        super(context);
        initView(context);
    }

    public HomeToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs only after binding in initView, since it attaches listeners to the bound tab and search
     * icon.
     */
    private void initData() {
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selection is reported; reselecting the current tab or unselecting one sends
                // nothing.
                if (homeTabListener != null)
                    homeTabListener.onTabSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ivSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeTabListener != null) {
                    homeTabListener.onSearch();
                }
            }
        });
    }


    public void setHomeTabListener(HomeTabListener homeTabListener) {
        this.homeTabListener = homeTabListener;
    }

    /**
     * Hides the tab when passed true; false leaves visibility unchanged, so nothing here shows the
     * tab again.
     */
    public void setTabState(boolean show) {
        if (show)
            tab.setVisibility(View.GONE);
    }

    public void setTabposition(boolean center) {
        if (center) {
            // Replaces the tab's layout parameters with wrap-content ones centred in the parent;
            // false keeps the existing placement.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tab.setLayoutParams(layoutParams);

        }

    }

    public void setTitle(String title){
        // Acts only while the title is GONE, so the first call shows and sets it and later calls
        // leave the text as it is.
        if(tv_title.getVisibility() == View.GONE){
            tv_title.setVisibility(VISIBLE);
            tv_title.setText(title);
        }
    }

    private void initView(Context context) {

        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null)
            return;
        View view = activity.getLayoutInflater().inflate(R.layout.view_toolbar_home, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        initData();
    }
}
