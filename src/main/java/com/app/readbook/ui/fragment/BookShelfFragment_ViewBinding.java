package com.app.readbook.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.app.readbook.R;
import com.app.readbook.ui.views.HomeToolBar;
import com.app.readbook.ui.views.RefreshRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * Binds the shelf fragment's toolbar, empty layout, list, refresh layout and two buttons to its
 * public fields, and nulls them on unbind. The lookups are required and typed, so the layout must
 * contain all six ids with matching view classes.
 */
public class BookShelfFragment_ViewBinding implements Unbinder {
    public BookShelfFragment target;

    /**
     * Binding runs before initData uses these fields. The fragment calls methods on them directly
     * with no null checks, which relies on these lookups having succeeded.
     */
    public BookShelfFragment_ViewBinding(BookShelfFragment target, View source) {
        this.target = target;

        target.hometoolbar = Utils.findRequiredViewAsType(source, R.id.hometoolbar, "field 'hometoolbar'", HomeToolBar.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
        target.rfRvShelf = Utils.findRequiredViewAsType(source, R.id.rfRvShelf, "field 'rfRvShelf'", RefreshRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.searchButton = Utils.findRequiredViewAsType(source, R.id.searchButton, "field 'searchButton'", Button.class);
        target.uploadButton = Utils.findRequiredViewAsType(source, R.id.uploadButton, "field 'uploadButton'", Button.class);
    }

    @Override
    public void unbind() {
        BookShelfFragment target = this.target;
        // Guards against unbinding twice: the first call nulls the target, so a repeat throws
        // instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every view field is null. Callbacks still queued, such as a late
        // onShelfLoaded, would fail on these fields.
        target.hometoolbar = null;
        target.emptyLayout = null;
        target.rfRvShelf = null;
        target.refreshLayout = null;
        target.searchButton = null;
        target.uploadButton = null;
    }
}
