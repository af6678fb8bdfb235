/*
 * Binds HomePrivacyToastActivity's four view fields from a source view, checking each one's type.
 * Clicks on the disagree, acknowledge and agree views go to onViewClick, each through a
 * DebouncingOnClickListener. The constructor runs on the UI thread against a layout holding every
 * required id. unbind clears the fields and listeners and may be called only once.
 */
package com.seldelin.scst.mvp.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.scst.R;

public class HomePrivacyToastActivity_ViewBinding<T extends HomePrivacyToastActivity> implements Unbinder {
    protected T target;

    /**
     * The clicked views are kept so unbind can detach their listeners; the disagree and agree
     * views have no field on the target.
     */
    private View knowViewClickTarget;
    private View noAgreeViewClickTarget;
    private View agreeViewClickTarget;

    @UiThread
    public HomePrivacyToastActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
        View view;
        // knowView is both a field and a click source, so it is looked up once and then cast
        // rather than found twice.
        view = Utils.findRequiredView(source, R.id.know_view, "field 'knowView' and method 'onViewClick'");
        target.knowView = Utils.castView(view, R.id.know_view, "field 'knowView'", TextView.class);
        knowViewClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.no_agree_view, "method 'onViewClick'");
        noAgreeViewClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree_view, "method 'onViewClick'");
        agreeViewClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind finds target already null and throws IllegalStateException.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.titleView = null;
        target.contentView = null;
        target.knowView = null;
        target.btnLayout = null;

        // Removing the listeners drops the anonymous listeners' references to the target activity.
        knowViewClickTarget.setOnClickListener(null);
        knowViewClickTarget = null;
        noAgreeViewClickTarget.setOnClickListener(null);
        noAgreeViewClickTarget = null;
        agreeViewClickTarget.setOnClickListener(null);
        agreeViewClickTarget = null;

        this.target = null;
    }
}
