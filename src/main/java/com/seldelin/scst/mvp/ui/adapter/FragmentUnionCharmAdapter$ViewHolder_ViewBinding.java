/*
 * Connects each view field of a FragmentUnionCharmAdapter row holder to its view in the inflated
 * row, then drops those references on unbind. The constructor fills every field before the holder
 * is bound, and unbind can succeed only once per binding object.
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

public class FragmentUnionCharmAdapter$ViewHolder_ViewBinding<T extends FragmentUnionCharmAdapter.ViewHolder>
        implements Unbinder {
    /**
     * Holder whose fields this object fills; it is set to null by unbind, which is how a second
     * unbind is detected.
     */
    protected T target;

    @UiThread
    public FragmentUnionCharmAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it; a missing id or a wrong type
        // throws with the quoted field name, so a layout mismatch fails when the row is created.
        target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_image_view, "field 'bgIv'", ImageView.class);
        target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_text_view, "field 'tagTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTv'", TextView.class);
        target.tempTv = Utils.findRequiredViewAsType(source, R.id.temp_text_view, "field 'tempTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_text_view, "field 'countTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bgIv = null;
        target.tagTv = null;
        target.titleTv = null;
        target.tempTv = null;
        target.countTv = null;

        this.target = null;
    }
}
