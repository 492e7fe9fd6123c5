package com.kyle.radiogrouplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.LinearLayout;

/*
 * Stand-in for the radiogrouplib widgets, which are not served: checkable layouts anywhere inside
 * a group, one checked at a time, the group's listener told of each new check.
 */
public class NestedRadioLayout extends LinearLayout {

    private boolean checked;

    public NestedRadioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> setChecked(true));
    }

    public boolean isChecked() {
        return checked;
    }

    /** Checking this layout unchecks the others of its group; unchecking by hand is not done. */
    public void setChecked(boolean checked) {
        if (!checked) return;
        setCheckedState(true);
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof NestedRadioGroup) {
                ((NestedRadioGroup) p).check(getId());
                return;
            }
        }
    }

    void setCheckedState(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        setActivated(checked);
    }
}
