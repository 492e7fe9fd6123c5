/*
 * Download progress dialog showing layout_progress on a transparent window; its GADownloadingView
 * starts animating at construction, and updateProgress forwards values to it and returns the
 * dialog for chaining.
 */
package com.app.readbook.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.app.readbook.R;
import com.gastudio.downloadloadding.library.GADownloadingView;

public class ProgressDialog extends Dialog {

    private GADownloadingView mProgressBar;

    public ProgressDialog(Context context) {
        super(context);
        // Blanks the platform title divider when it can be found by name; errors are printed and
        // skipped.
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

        setContentView(R.layout.layout_progress);

        // Neither outside touches nor the back key dismiss it, so the owner must call dismiss
        // itself.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Looked up only after setContentView, since the view lives in layout_progress.
        mProgressBar = findViewById(R.id.progress);
        mProgressBar.performAnimation();
    }

    public GADownloadingView getProgressBar() {
        return mProgressBar;
    }

    public ProgressDialog updateProgress(int progress) {
        mProgressBar.updateProgress(progress);
        return this;
    }
}
