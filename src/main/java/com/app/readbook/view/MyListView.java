/*
 * Adds nothing to ListView; DetailOperationView uses it for its catalog list.
 */
package com.app.readbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The reader menu's chapter list.
 */
public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
