/*
 * Looks up InvestigationActivity's title bar, recycler view and tip overlay by id in a source
 * view, checks each one's type and assigns them to the target's fields. No listeners are attached
 * here. unbind nulls the three fields and the target reference, so the binding can be cleared only
 * once.
 */
package com.seldelin.scst.mvp.ui.investigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

public class InvestigationActivity_ViewBinding<T extends InvestigationActivity> implements Unbinder {
    protected T target;

    @UiThread
    public InvestigationActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'customRecyclerView'", CustomRecyclerView.class);
        target.toastLayout = Utils.findRequiredViewAsType(source, R.id.toast_layout, "field 'toastLayout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind sees the cleared target and throws IllegalStateException rather than
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.titleBarView = null;
        target.customRecyclerView = null;
        target.toastLayout = null;

        this.target = null;
    }
}
