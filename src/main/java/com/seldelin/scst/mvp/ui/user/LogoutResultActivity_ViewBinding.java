/*
 * Butter Knife binding for LogoutResultActivity. The constructor finds the title bar, text and
 * button by id and stores them in the activity's fields. unbind clears them and target.
 */
package com.seldelin.scst.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

import butterknife.internal.Utils;

public class LogoutResultActivity_ViewBinding<T extends LogoutResultActivity>  implements Unbinder {
    protected T target;

    @UiThread
    public LogoutResultActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing view or a view of another type makes findRequiredViewAsType throw while the
        // binding is built.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once; after target is cleared, a further call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvPay = null;
        target.btnNext = null;

        this.target = null;
    }
}
