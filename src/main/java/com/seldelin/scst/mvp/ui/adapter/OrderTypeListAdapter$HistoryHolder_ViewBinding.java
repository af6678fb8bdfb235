/*
 * Connects the icon and name fields of an OrderTypeListAdapter row holder to their views by id,
 * and clears them on unbind. Both fields must be set before bindDataItem uses them, and unbind is
 * allowed only once.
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

public class OrderTypeListAdapter$HistoryHolder_ViewBinding<T extends OrderTypeListAdapter.HistoryHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public OrderTypeListAdapter$HistoryHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing under source or the
        // view has another type.
        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivFlag'",
                ImageView.class);
        target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvFlag'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivFlag = null;
        target.tvFlag = null;

        this.target = null;
    }
}
