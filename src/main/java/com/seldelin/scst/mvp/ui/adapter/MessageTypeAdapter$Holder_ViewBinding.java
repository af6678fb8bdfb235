/*
 * Connects each view field of a MessageTypeAdapter row holder to its view in the inflated row, and
 * releases those references on unbind. The fields must all be set before bindDataItem reads them,
 * and unbind is valid only once.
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

public class MessageTypeAdapter$Holder_ViewBinding<T extends MessageTypeAdapter.Holder>
        implements Unbinder {
    /**
     * Holder being filled; null after unbind, marking the bindings as cleared.
     */
    protected T target;

    @UiThread
    public MessageTypeAdapter$Holder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it, throwing with the quoted
        // field name if it is missing or of another type, so a layout mismatch surfaces when the
        // row is created.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'",
                ImageView.class);
        target.tvUnRead = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnRead'",
                TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'",
                TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivIcon = null;
        target.tvUnRead = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;

        this.target = null;
    }
}
