/*
 * Connects each view field of a PicHeaderAdapter grid holder to its view in the inflated item, and
 * releases those references on unbind. All fields must be filled before bindDataItem reads them,
 * and unbind succeeds only once.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;

public class PicHeaderAdapter$Holder_ViewBinding<T extends PicHeaderAdapter.Holder>
        implements Unbinder {
    /**
     * Holder being filled; null after unbind, marking the bindings as cleared.
     */
    protected T target;

    @UiThread
    public PicHeaderAdapter$Holder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it, throwing with the quoted
        // field name if it is missing or of another type, so a layout mismatch fails at holder
        // creation.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'",
                ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
                TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'",
                TextView.class);
        target.tvClicks = Utils.findRequiredViewAsType(source, R.id.tv_clicks, "field 'tvClicks'",
                TextView.class);
        target.tvPraises = Utils.findRequiredViewAsType(source, R.id.tv_praises, "field 'tvPraises'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPic = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvClicks = null;
        target.tvPraises = null;

        this.target = null;
    }
}
