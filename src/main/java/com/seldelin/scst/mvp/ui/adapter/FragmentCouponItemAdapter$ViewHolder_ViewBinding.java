/*
 * Binds the eleven views of a FragmentCouponItemAdapter row into its ViewHolder and releases them
 * on unbind. The constructor writes each view found by resource id in source straight into the
 * holder's fields. unbind nulls the same fields and then its own target, which makes a second call
 * throw.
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

public class FragmentCouponItemAdapter$ViewHolder_ViewBinding<T extends FragmentCouponItemAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public FragmentCouponItemAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, quoting the field description, when the id is absent or
        // the view is not of the given class. The two findRequiredView calls check only presence,
        // because leftLayout and toScanView are typed as plain View.
        target.optImageView = Utils.findRequiredViewAsType(source, R.id.opt_image_view, "field " +
                        "'optImageView'", ImageView.class);
        target.leftLayout = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout'");
        target.tagImageView = Utils.findRequiredViewAsType(source, R.id.tag_image_view, "field " +
                "'tagImageView'", ImageView.class);
        target.toScanView = Utils.findRequiredView(source, R.id.to_scan_view, "field " +
                "'toScanView'");
        target.bgImageView = Utils.findRequiredViewAsType(source, R.id.bg_image_view, "field 'bgImageView'", ImageView
                .class);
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
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.optImageView = null;
        target.leftLayout = null;
        target.tagImageView = null;
        target.toScanView = null;
        target.bgImageView = null;
        target.iconImageView = null;
        target.amountView = null;
        target.conditionView = null;
        target.limitView = null;
        target.timeView = null;
        // Every field assigned in the constructor is cleared here, so a field added in one place
        // must also be added in the other.
        target.detailView = null;

        this.target = null;
    }
}
