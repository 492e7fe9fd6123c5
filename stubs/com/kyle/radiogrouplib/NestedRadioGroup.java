package com.kyle.radiogrouplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/*
 * Stand-in for the radiogrouplib widgets, which are not served: checkable layouts anywhere inside
 * a group, one checked at a time, the group's listener told of each new check.
 */
public class NestedRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestedRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener listener;
    private int checkedId = View.NO_ID;

    public NestedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /** The layout with this id becomes the checked one; every other one is unchecked. */
    public void check(int id) {
        if (id == checkedId) return;
        checkedId = id;
        uncheckOthers(this, id);
        if (listener != null) listener.onCheckedChanged(this, id);
    }

    private static void uncheckOthers(ViewGroup parent, int id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof NestedRadioLayout) {
                if (child.getId() != id) ((NestedRadioLayout) child).setCheckedState(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, id);
            }
        }
    }
}
