/*
 * Binds the three image views of an EditPublishAdapter cell into its ViewHolder by resource id and
 * clears them again in unbind. Each lookup throws, naming the field, if the view is absent or is
 * not an ImageView. unbind throws once target has already been cleared, so it can run only once.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.seldelin.scst.R;

import butterknife.internal.Utils;

public class EditPublishAdapter$ViewHolder_ViewBinding<T extends EditPublishAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public EditPublishAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.delView = Utils.findRequiredViewAsType(source, R.id.del_view, "field 'delView'", ImageView
                .class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field " +
                "'videoView'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field " +
                "'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.delView = null;
        target.videoView = null;
        target.imageView = null;

        this.target = null;
    }
}
