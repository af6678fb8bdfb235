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

import g.b_2;

/**
 * Binds six views of PsychHomeActivity by id. The activity wires its own clicks, so unbind only
 * nulls fields.
 */
public class PsychHomeActivity_ViewBinding<T extends PsychHomeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PsychHomeActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.titleBarView = b_2.c(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        target.rightView = b_2.c(source, R.id.right_view, "field 'rightView'", TextView.class);
        target.pointView = b_2.c(source, R.id.point_view, "field 'pointView'", TextView.class);
        target.contentEdit = b_2.c(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
        target.countView = b_2.c(source, R.id.count_view, "field 'countView'", TextView.class);
        target.commitBtn = b_2.c(source, R.id.commit_btn, "field 'commitBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBarView = null;
        target.rightView = null;
        target.pointView = null;
        target.contentEdit = null;
        target.countView = null;
        target.commitBtn = null;

        // Cleared last, so the null check above catches a repeated unbind.
        this.target = null;
    }
}
