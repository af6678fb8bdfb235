/*
 * Binds ModelCharacterActivity's annotated views and click handler, and reverses that on unbind.
 * The constructor looks up each id in source, assigns the target's fields and wraps both header
 * clicks in a debouncing listener that forwards to onViewClicked. unbind nulls those fields,
 * removes both listeners and clears target.
 */
package com.seldelin.scst.mvp.ui.charachter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ModelCharacterActivity_ViewBinding<T extends ModelCharacterActivity> implements Unbinder {
    protected T target;

    /**
     * Header views are kept so unbind can remove the click listeners set on them.
     */
    private View viewLlAdvanced;

    private View viewLlPerson;

    @UiThread
    public ModelCharacterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or has the wrong type, and its message
        // names the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvAdvanced = Utils.findRequiredViewAsType(source, R.id.tv_advanced, "field 'tvAdvanced'", TextView.class);
        target.viewAdvanced = Utils.findRequiredView(source, R.id.view_advanced, "field 'viewAdvanced'");
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.viewPerson = Utils.findRequiredView(source, R.id.view_person, "field 'viewPerson'");
        // The two header ids have no field on the target; they are looked up only to attach the
        // click handler.
        view = Utils.findRequiredView(source, R.id.ll_advanced, "method 'onViewClicked'");
        viewLlAdvanced = view;
        // DebouncingOnClickListener drops clicks that come too close together, so a rapid double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_person, "method 'onViewClicked'");
        viewLlPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.viewPager = null;
        target.tvAdvanced = null;
        target.viewAdvanced = null;
        target.tvPerson = null;
        target.viewPerson = null;

        // Removing the listener drops the anonymous class's reference to the target activity.
        viewLlAdvanced.setOnClickListener(null);
        viewLlAdvanced = null;
        viewLlPerson.setOnClickListener(null);
        viewLlPerson = null;

        // Cleared last, which marks this binding as already unbound.
        this.target = null;
    }
}
