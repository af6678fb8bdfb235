/*
 * Butter Knife view binding for InfoServiceActivity. The constructor fills the title bar, pager
 * and two label fields and routes clicks on both labels to onViewClicked; unbind reverses all of
 * it. Each lookup throws IllegalStateException when an id is missing under source or its view has
 * the wrong type.
 */
package com.seldelin.scst.mvp.ui.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

public class InfoServiceActivity_ViewBinding<T extends InfoServiceActivity> implements Unbinder {
    protected T target;

    /**
     * The label views are kept apart from the activity's fields so that unbind can still detach
     * their listeners.
     */
    private View tvOneView;
    private View tvTwoView;

    @UiThread
    public InfoServiceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPage'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
        target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
        tvOneView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been handled and forwards the rest to the activity. The anonymous listener keeps a
        // reference to target until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
        target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
        tvTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.viewPage = null;
        target.tvOne = null;
        target.tvTwo = null;

        // The listeners are removed so these views stop calling into the released activity.
        tvOneView.setOnClickListener(null);
        tvOneView = null;
        tvTwoView.setOnClickListener(null);
        tvTwoView = null;

        this.target = null;
    }
}
