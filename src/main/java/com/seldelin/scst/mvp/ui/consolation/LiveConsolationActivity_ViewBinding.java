/*
 * Attaches LiveConsolationActivity's four bound views. The constructor finds each view by id in
 * the source view and checks its type, then stores it in the matching field of the target. unbind
 * nulls those fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.seldelin.scst.mvp.ui.consolation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;

public class LiveConsolationActivity_ViewBinding<T extends LiveConsolationActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LiveConsolationActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or has the wrong type; the quoted field name is
        // used in that error.
        target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
        target.applyView = Utils.findRequiredViewAsType(source, R.id.apply_view, "field 'applyView'", TextView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind hit the exception above.
        this.target = null;

        target.recyView = null;
        target.applyView = null;
        target.tvOther = null;
        target.etOther = null;
    }
}
