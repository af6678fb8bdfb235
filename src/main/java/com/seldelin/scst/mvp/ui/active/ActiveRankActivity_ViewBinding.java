/*
 * Connects ActiveRankActivity's title bar, two tabs and pager to views in the inflated layout and
 * sends tab clicks to onClickedView. Every lookup is required, so a missing id or wrong view type
 * makes the constructor throw. The two tab views are kept so unbind can remove their listeners.
 * unbind clears all fields and may run only once.
 */
package com.seldelin.scst.mvp.ui.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActiveRankActivity_ViewBinding<T extends ActiveRankActivity> implements Unbinder {
    protected T target;

    private View companyView;
    private View unionView;

    @UiThread
    public ActiveRankActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClickedView'");
        target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
        companyView = view;
        // The debouncing listener drops rapid repeat clicks; both tabs share onClickedView, which
        // tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_union, "field 'tvUnion' and method 'onClickedView'");
        target.tvUnion = Utils.castView(view, R.id.tv_union, "field 'tvUnion'", TextView.class);
        unionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedView(p0);
            }
        });
        // The pager is looked up last, after the tab listeners are already attached.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind throws because the target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.titleBarView = null;
        target.tvCompany = null;
        target.tvUnion = null;
        target.viewPager = null;

        // Detaching the listeners stops the kept views from referring to the activity after
        // unbind.
        companyView.setOnClickListener(null);
        companyView = null;
        unionView.setOnClickListener(null);
        unionView = null;

        this.target = null;
    }
}
