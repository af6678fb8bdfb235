/*
 * Connects PsychHistoryActivity's title bar, list and to-top button fields to views found by
 * resource id under a root view. A lookup fails if a view is missing or of the wrong type. No
 * listeners are set here, so unbind only clears the fields.
 */
package com.seldelin.scst.mvp.ui.psych;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import butterknife.internal.Utils;

public class PsychHistoryActivity_ViewBinding<T extends PsychHistoryActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PsychHistoryActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
        target.toTopView = Utils.findRequiredViewAsType(source, R.id.to_top_btn, "field 'toTopView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBarView = null;
        target.recyclerView = null;
        target.toTopView = null;

        this.target = null;
    }
}
