/*
 * Looks up ActiveSignListActivity's close button and list by id, throwing if either is missing or
 * has another type, and clears both on unbind. No listeners are set here because the activity
 * wires the close click itself.
 */
package com.seldelin.scst.mvp.ui.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;

import butterknife.internal.Utils;

public class ActiveSignListActivity_ViewBinding<T extends ActiveSignListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ActiveSignListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.closeView = Utils.findRequiredViewAsType(source, R.id.close_view, "field 'closeView'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.closeView = null;
        target.recyclerView = null;

        this.target = null;
    }
}
