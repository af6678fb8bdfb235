/*
 * Attaches ConsultTabActivity's four bound views and routes clicks on the rl_left view to
 * setBackBtnClick. The back view is kept in a field so unbind can remove its listener. unbind
 * nulls the target fields, detaches the listener and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.seldelin.scst.mvp.ui.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.scst.R;

public class ConsultTabActivity_ViewBinding<T extends ConsultTabActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can detach the click listener it set.
     */
    private View backView;

    @UiThread
    public ConsultTabActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.allLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'allLayout'", RelativeLayout.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);

        backView = Utils.findRequiredView(source, R.id.rl_left, "method 'setBackBtnClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so quick double taps call
        // setBackBtnClick once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setBackBtnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw.
        this.target = null;

        target.allLayout = null;
        target.tabs = null;
        target.viewpager = null;
        target.ivEdit = null;

        // Removing the listener stops the view from keeping a reference to the activity after
        // unbind.
        backView.setOnClickListener(null);
        backView = null;
    }
}
