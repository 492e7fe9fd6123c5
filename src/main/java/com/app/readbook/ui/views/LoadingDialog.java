/*
 * Modal loading indicator showing layout_loading on a transparent window, with a message line;
 * setMessage returns the dialog so it can be chained with show().
 */
package com.app.readbook.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.app.readbook.R;

public class LoadingDialog extends Dialog {

    private TextView mTvText;

    public LoadingDialog(Context context) {
        super(context);
        // Looks up the platform title divider by name and blanks its colour if present; any
        // failure is printed and ignored so the dialog still builds.
        try {
            Context mContext = getContext();
            Resources resources = mContext.getResources();
            int dividerID = resources.getIdentifier("android:id/titleDivider", null, null);
            View divider = findViewById(dividerID);
            if (divider != null) {
                divider.setBackgroundColor(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.layout_loading);

        mTvText = findViewById(R.id.tv_text);

        // Touches outside do not close it, but the back key still can, since setCancelable keeps
        // its default.
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog setMessage(String text) {
        mTvText.setText(text);
        return this;
    }
}
