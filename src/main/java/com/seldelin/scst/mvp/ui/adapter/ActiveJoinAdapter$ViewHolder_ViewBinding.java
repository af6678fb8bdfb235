/*
 * Looks up the five views of an ActiveJoinAdapter.ViewHolder in its row view and stores them in
 * the holder's fields, then clears them again on unbind. The constructor must run before the
 * holder's bind method touches those fields. unbind can be called only once, because a second call
 * finds target already null and throws.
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

public class ActiveJoinAdapter$ViewHolder_ViewBinding<T extends ActiveJoinAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields were filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public ActiveJoinAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the inflated row or the view has
    // another type, so a layout change shows up here at construction rather than later in bind.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tag_image_view, "field 'tagView'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'contentView'", TextView.class);
    target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.tagView = null;
    target.contentView = null;
    target.tempView = null;
    target.tvCancel = null;

    this.target = null;
  }
}
