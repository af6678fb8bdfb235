/*
 * Connects ActiveListActivity's five view fields to views in the inflated layout and routes clicks
 * on the two tabs to onViewClicked. The constructor looks up each view by id and fails if a view
 * is missing or has the wrong type. It keeps the two tab views so that unbind can detach their
 * listeners later. unbind clears every field and listener and may run only once.
 */
package com.seldelin.scst.mvp.ui.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActiveListActivity_ViewBinding<T extends ActiveListActivity> implements Unbinder {
    /**
     * Becomes null after unbind and serves as the marker that bindings are already cleared.
     */
    protected T target;

    private View activityView;
    private View technologyView;

    @UiThread
    public ActiveListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        target.toastLayout = Utils.findRequiredViewAsType(source, R.id.toast_layout, "field 'toastLayout'", RelativeLayout.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPage'", ViewPager.class);
        View view;
        // The tab is fetched as a plain View first, so one reference serves both the typed field
        // and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tvActivity' and method 'onViewClicked'");
        target.tvActivity = Utils.castView(view, R.id.tv_activity, "field 'tvActivity'", TextView.class);
        activityView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_technology, "field 'tvTechnology' and method 'onViewClicked'");
        target.tvTechnology = Utils.castView(view, R.id.tv_technology, "field 'tvTechnology'", TextView.class);
        technologyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.titleBarView = null;
        target.toastLayout = null;
        target.viewPage = null;
        target.tvActivity = null;
        target.tvTechnology = null;

        // Listeners are removed from the kept views so they stop referring to the activity.
        activityView.setOnClickListener(null);
        activityView = null;
        technologyView.setOnClickListener(null);
        technologyView = null;

        this.target = null;
    }
}
