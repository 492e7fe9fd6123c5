/*
 * An icon-and-caption item inflated from view_wellfare, whose image and label are set after
 * construction; HomeIconView builds a row of these and reads each label back when one is clicked.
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

public class IconView extends LinearLayout {

    @BindView(R.id.iv_go)
    public ImageView ivGo;
    @BindView(R.id.tv_text)
    public TextView  tvText;

    public IconView(Context context) {
        super(context);
        initView(context);
    }


    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {


        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_wellfare, this, false);
        // Must bind before any setter is used, since every setter goes through the bound ivGo and
        // tvText.
        ButterKnife.bind(this, view);
        addView(view);

    }
    public String getTexts(){
        return tvText.getText().toString();
    }

    public void setImgsrc(int resorce) {
        ivGo.setImageResource(resorce);
    }

    public void setTexts(String texts) {
        tvText.setText(texts);
    }

    public void setWeight(float weight) {
        // Replaces any existing layout parameters with LinearLayout ones filling the parent in
        // both directions, so the weight only matters inside a LinearLayout, where weight 1 on
        // every child splits the row evenly.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,weight);
        setLayoutParams(layoutParams);
    }
}
