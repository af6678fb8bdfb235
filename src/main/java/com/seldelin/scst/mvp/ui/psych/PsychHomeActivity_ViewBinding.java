/*
 * Connects PsychHomeActivity's six view fields to views found by resource id under a root view.
 * Each lookup fails if its view is missing or is not of the named class. The activity sets all
 * click and text listeners itself, so unbind only clears the fields and then drops its reference
 * to the activity.
 */
package com.seldelin.scst.mvp.ui.psych;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

import butterknife.internal.Utils;

public class PsychHomeActivity_ViewBinding<T extends PsychHomeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PsychHomeActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each description string is used only in the error message when its view cannot be found
        // or cast.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        target.rightView = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'rightView'", TextView.class);
        target.pointView = Utils.findRequiredViewAsType(source, R.id.point_view, "field 'pointView'", TextView.class);
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
        target.countView = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'countView'", TextView.class);
        target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBarView = null;
        target.rightView = null;
        target.pointView = null;
        target.contentEdit = null;
        target.countView = null;
        target.commitBtn = null;

        this.target = null;
    }
}
