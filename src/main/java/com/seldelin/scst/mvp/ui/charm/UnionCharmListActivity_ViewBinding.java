/*
 * Binds the title bar and the custom recycler view of a UnionCharmListActivity layout into the
 * activity's fields, and unbind clears both fields again.
 */
package com.seldelin.scst.mvp.ui.charm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

public class UnionCharmListActivity_ViewBinding<T extends UnionCharmListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public UnionCharmListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view is not of the given class.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'customRecyclerView'", CustomRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, and calling it again is treated as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBarView = null;
        target.customRecyclerView = null;

        this.target = null;
    }
}
