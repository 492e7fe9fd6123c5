/*
 * Builds a horizontal row of clickable icon-and-label items from the parallel icons and texts
 * arrays, one IconView per entry, each given weight 1 so the items split the row. A click hands
 * the tapped item's label text to the registered HomeIconListener, so the listener tells items
 * apart by those strings. The listener can be set at any time after construction because it is
 * read only when a click happens.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.readbook.R;

import unnamed.HomeIconListener;

public class HomeIconView extends LinearLayout {

    @BindView(R.id.iv_go)
    public ImageView ivGo;
    @BindView(R.id.tv_text)
    public TextView  tvText;

    private HomeIconListener homeIconCallback;

    // 图标资源
    private final int[]    icons = {R.mipmap.icon_ranking, R.mipmap.icon_limited, R.mipmap.icon_recharge, R.mipmap.icon_personal};
    /**
     * Must keep the same length and order as icons, since initView indexes both arrays with one
     * counter; these strings are also exactly what the click listener receives.
     */
    private final String[] texts = {"排行榜", "限免", "充值", "个人中心"};


    public HomeIconView(Context context) {
        super(context);
        initView(context);
    }


    public HomeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {

        setOrientation(LinearLayout.HORIZONTAL);

        for (int i = 0; i < texts.length; i++) {
            IconView view = new IconView(context);
            view.setImgsrc(icons[i]);
            view.setTexts(texts[i]);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeIconCallback != null) {
                        // Reads the label back from the clicked IconView, so the callback gets
                        // whatever text that item currently shows.
                        homeIconCallback.onIconClick(((IconView) v).getTexts());
                    }
                }
            });
            view.setWeight(1.0f);
            addView(view);
        }


    }

    public void setHomeIconCallback(HomeIconListener homeIconCallback) {
        this.homeIconCallback = homeIconCallback;
    }


}
