/*
 * Binds BookHistoryActivity's four view fields by id under the given root view and clears them
 * again in unbind. A missing view, or one of another type, makes the constructor throw an
 * exception naming the field.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.readbook.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class BookHistoryActivity_ViewBinding implements Unbinder {

    public BookHistoryActivity target;

    public BookHistoryActivity_ViewBinding(BookHistoryActivity target, View source) {
        this.target = target;

        // Each lookup returns the view already cast to the given class.
        target.rfh_layout = Utils.findRequiredViewAsType(source, R.id.rfh_layout, "field 'rfh_layout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);

    }


    @Override
    public void unbind() {
        BookHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw rather than clear the fields twice.
        this.target = null;

        target.rfh_layout = null;
        target.recyclerView = null;
        target.iv_nodata = null;
        target.tv_back = null;
    }
}
