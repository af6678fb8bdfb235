/*
 * Binds the coupon-claim row's eleven views from an inflated item layout into a
 * CouponPullAdapter.ViewHolder, and later releases them. The constructor finds each view by
 * resource id in source and writes it straight into the holder's package-visible fields. unbind
 * clears the same fields and then its own target reference, so it can run only once per binding.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;

import butterknife.internal.Utils;

/**
 * Holds target only from construction until unbind. The type parameter lets the binding fill any
 * subclass of the holder.
 */
public class CouponPullAdapter$ViewHolder_ViewBinding<T extends CouponPullAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public CouponPullAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception quoting the field description if the id is missing from
        // source or the view has the wrong type. A layout that lacks any of these ids therefore
        // cannot be bound.
        target.bgImageView = Utils.findRequiredViewAsType(source, R.id.bg_image_view, "field 'bgImageView'", ImageView
                .class);
        // leftLayout and toScanView are bound as plain View, so only their presence is checked.
        target.leftLayout = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout'");
        target.optImageView = Utils.findRequiredViewAsType(source, R.id.opt_image_view, "field " +
                "'optImageView'", ImageView.class);
        target.toScanView = Utils.findRequiredView(source, R.id.to_scan_view, "field " +
                "'toScanView'");
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field " +
                "'iconImageView'", ImageView.class);
        target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_text_view, "field " +
                "'amountView'", TextView.class);
        target.conditionView = Utils.findRequiredViewAsType(source, R.id.condition_text_view, "field " +
                "'conditionView'", TextView.class);
        target.limitView = Utils.findRequiredViewAsType(source, R.id.limit_text_view, "field " +
                "'limitView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeView'",
                TextView.class);
        target.detailView = Utils.findRequiredViewAsType(source, R.id.detail_text_view, "field " +
                "'detailView'", TextView.class);
        target.pullView = Utils.findRequiredViewAsType(source, R.id.pull_text_view, "field " +
                "'pullView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the last step of this method sets target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bgImageView = null;
        target.leftLayout = null;
        target.optImageView = null;
        target.toScanView = null;
        target.iconImageView = null;
        target.amountView = null;
        target.conditionView = null;
        target.limitView = null;
        target.timeView = null;
        target.detailView = null;
        target.pullView = null;

        this.target = null;
    }
}
