/*
 * Vertical, centred image-over-text item configured from the imageText XML attributes: the
 * two-argument constructor reads the image resource, text and text colour resource, then init
 * applies them and adds the image view and text view. Only that constructor creates the child
 * views; the three-argument one builds none, so the setters need an instance made through the
 * two-argument path. setselectedItem swaps image and colour together.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.readbook.R;

public class MyImageTextView extends LinearLayout {


    public String text;
    public int    textColor;
    public int    imageViewID;

    //图 
    private ImageView mImageView = null;

    //文字 
    private TextView mTextView = null;

    public MyImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置LinearLayout属性 
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        //图片 
        if (mImageView == null) {
            mImageView = new ImageView(context);
        }

        //文字 
        if (mTextView == null) {
            mTextView = new TextView(context);
        }

        //取出自定义的属性值 
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.imageText);
        int n = typedArray.getIndexCount();

        // Attributes left unset keep their defaults: text null gives an empty label, colour 0
        // gives black and image 0 shows no picture.
        for (int i = 0; i < n; ++i) {
            int attr = typedArray.getIndex(i);
            // 属性下标：0 图片，1 文字，2 文字颜色
            switch (attr) {
                case 0:
                    imageViewID = typedArray.getResourceId(attr, 0);
                    break;

                case 1:

                    text = typedArray.getString(attr);
                    break;
                case 2: {
                    // Read as a resource id, so the attribute must reference a colour resource
                    // rather than a literal colour; setTextColor resolves it later.
                    textColor = typedArray.getResourceId(attr, 0);
                }

            }
        }
        // Recycled before init, which uses only the values already copied into fields.
        typedArray.recycle();
        init();


    }

    public MyImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        setText(text);
        mTextView.setGravity(Gravity.CENTER);
        setTextColor(textColor);
        setImgResource(imageViewID);
        // The image is added first so it sits above the text in the vertical layout.
        addView(mImageView);
        addView(mTextView);

    }


    /**
     * 设置颜色
     * 
     * @param color 颜色资源id，为0时使用黑色
     */
    private void setTextColor(int color) {
        if (color == 0)
            mTextView.setTextColor(Color.BLACK);
        else
            mTextView.setTextColor(getResources().getColor(color));
    }

    /**
     * 设置图片 
     * 
     * @param id 图片id
     */
    public void setImgResource(int id) {
        if (id == 0)
            mImageView.setImageResource(0);
        else
            mImageView.setImageResource(id);
    }

    /**
     * 设置显示文字 
     * 
     * @param text 显示文字
     */
    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setselectedItem(int imageID, int color) {
        setImgResource(imageID);
        setTextColor(color);
    }

}
