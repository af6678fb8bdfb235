/*
 * Connects ActiveInfoActivity's bound fields to views found by id under source.
 * Utils.findRequired* fails at once if an id is missing or a view has the wrong type. Taps on the
 * status layout and on the sign-again row are routed to target.onViewClick through debouncing
 * listeners. unbind undoes this: it nulls every field, detaches both listeners and then clears
 * target, so a second call throws.
 */
package com.seldelin.scst.mvp.ui.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.ActiveJoinView;
import com.seldelin.scst.widget.TitleBarView;

public class ActiveInfoActivity_ViewBinding<T extends ActiveInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the status layout so unbind can remove its click listener.
     */
    private View view2131296647;
    /**
     * Keeps the sign-again row for the same reason.
     */
    private View view2131296938;

    @UiThread
    public ActiveInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", RelativeLayout.class);
        target.toastLayout = Utils.findRequiredViewAsType(source, R.id.toast_layout, "field 'toastLayout'", LinearLayout.class);
        // Uses findRequiredView plus castView rather than findRequiredViewAsType because the plain
        // View is also needed to attach the listener. The message names both the field and the
        // method, for error reporting.
        view = Utils.findRequiredView(source, R.id.status_layout, "field 'statusLayout' and method 'onViewClick'");
        target.statusLayout = Utils.castView(view, R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
        view2131296647 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.signTv = Utils.findRequiredViewAsType(source, R.id.status_sign_view, "field 'signTv'", TextView.class);
        target.timeDownLayout = Utils.findRequiredViewAsType(source, R.id.down_layout, "field 'timeDownLayout'", LinearLayout.class);
        target.timeDownTv = Utils.findRequiredViewAsType(source, R.id.down_time_view, "field 'timeDownTv'", TextView.class);
        target.titleIv = Utils.findRequiredViewAsType(source, R.id.active_title_iv, "field 'titleIv'", ImageView.class);
        target.statusTagIv = Utils.findRequiredViewAsType(source, R.id.active_status_tag_iv, "field 'statusTagIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.active_title_tv, "field 'titleTv'", TextView.class);
        target.timeCountTv = Utils.findRequiredViewAsType(source, R.id.active_time_count_tv, "field 'timeCountTv'", TextView.class);
        target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", ExpandableTextView.class);
        target.activeJoinView = Utils.findRequiredViewAsType(source, R.id.join_icon_rv, "field 'activeJoinView'", ActiveJoinView.class);
        target.activeStartTimeTv = Utils.findRequiredViewAsType(source, R.id.active_start_time_tv, "field 'activeStartTimeTv'", TextView.class);
        target.activeAddressTv = Utils.findRequiredViewAsType(source, R.id.active_address_tv, "field 'activeAddressTv'", TextView.class);
        target.activeContentTv = Utils.findRequiredViewAsType(source, R.id.active_content_tv, "field 'activeContentTv'", TextView.class);
        // Same pattern as the status layout: one lookup serves both the field and the click
        // handler.
        view = Utils.findRequiredView(source, R.id.ll_sign_again, "field 'llSA' and method 'onViewClick'");
        target.llSA = Utils.castView(view, R.id.ll_sign_again, "field 'llSA'", LinearLayout.class);
        view2131296938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvSA = Utils.findRequiredViewAsType(source, R.id.tv_sign_again, "field 'tvSA'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.infoLayout = null;
        target.toastLayout = null;
        target.statusLayout = null;
        target.signTv = null;
        target.timeDownLayout = null;
        target.timeDownTv = null;
        target.titleIv = null;
        target.statusTagIv = null;
        target.titleTv = null;
        target.timeCountTv = null;
        target.limitTv = null;
        target.activeJoinView = null;
        target.activeStartTimeTv = null;
        target.activeAddressTv = null;
        target.activeContentTv = null;
        target.llSA = null;
        target.tvSA = null;

        // Removing the listeners stops these views from calling back into a released target.
        view2131296647.setOnClickListener(null);
        view2131296647 = null;
        view2131296938.setOnClickListener(null);
        view2131296938 = null;

        // target is cleared last; the null check at the top of unbind relies on it.
        this.target = null;
    }
}
