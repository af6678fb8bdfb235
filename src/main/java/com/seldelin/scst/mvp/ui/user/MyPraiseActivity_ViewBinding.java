/*
 * Binds MyPraiseActivity's title bar and list view: the constructor finds each view by id in
 * source and stores it in the activity's field, and unbind nulls those fields so the activity no
 * longer holds the views. A lookup fails if an id is missing or the view has another type.
 */
package com.seldelin.scst.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

public class MyPraiseActivity_ViewBinding<T extends MyPraiseActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyPraiseActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'customRecyclerView'", CustomRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.customRecyclerView = null;

        // Clearing target here is what makes a second unbind throw.
        this.target = null;
    }
}
