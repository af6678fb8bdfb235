/*
 * Finds ActiveJoinActivity's title bar and CustomRecyclerView by id and throws if either is
 * missing or has the wrong type. It binds no click handlers, so unbind only nulls the two fields
 * and the target, and throws if called a second time.
 */
package com.seldelin.scst.mvp.ui.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

public class ActiveJoinActivity_ViewBinding<T extends ActiveJoinActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ActiveJoinActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBarView = null;
        target.recyclerView = null;

        // Clearing target makes any later unbind call fail the check above.
        this.target = null;
    }
}
