/*
 * Binds the category fragment's RecyclerView and toolbar to its public fields and nulls them on
 * unbind. The lookups are typed and required, so both ids must exist in the layout with matching
 * classes, and a second unbind throws.
 */
package com.app.readbook.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.readbook.R;
import com.app.readbook.ui.views.HomeToolBar;

import butterknife.internal.Utils;

public class ClassiFicationFragment_ViewBinding implements Unbinder {
    public ClassiFicationFragment target;

    public ClassiFicationFragment_ViewBinding(ClassiFicationFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.hometoolbar = Utils.findRequiredViewAsType(source, R.id.hometoolbar, "field 'hometoolbar'", HomeToolBar.class);
    }

    @Override
    public void unbind() {
        ClassiFicationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.hometoolbar = null;
    }
}
