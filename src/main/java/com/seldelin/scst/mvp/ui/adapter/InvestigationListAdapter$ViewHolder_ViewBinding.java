/*
 * Connects each view field of an InvestigationListAdapter row holder to its view in the inflated
 * row, and releases them on unbind. Every field must be filled before the holder's bind runs, and
 * unbind may be called only once.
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

public class InvestigationListAdapter$ViewHolder_ViewBinding<T extends InvestigationListAdapter.ViewHolder>
        implements Unbinder {
    /**
     * Holder being filled; null after unbind, which marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public InvestigationListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each call looks the view up by id under source and casts it, throwing with the quoted
        // field name if the id is absent or the view has another type, so a layout mismatch fails
        // at creation.
        target.tagView = Utils.findRequiredViewAsType(source, R.id.tag_image_view, "field 'tagView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", TextView.class);
        target.countView = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'countView'", TextView.class);
        target.joinView = Utils.findRequiredViewAsType(source, R.id.join_count_view, "field 'joinView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tagView = null;
        target.titleView = null;
        target.tempView = null;
        target.countView = null;
        target.joinView = null;

        this.target = null;
    }
}
