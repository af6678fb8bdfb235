/*
 * Fills the avatar and name fields of an ActiveSignListAdapter.ViewHolder from its row view and
 * clears them on unbind. The lookup throws if either id is missing or has another type, and
 * unbinding twice throws.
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

public class ActiveSignListAdapter$ViewHolder_ViewBinding<T extends ActiveSignListAdapter.ViewHolder> implements Unbinder {
  /**
   * Set to null by unbind; a later unbind then throws.
   */
  protected T target;

  @UiThread
  public ActiveSignListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.textView = null;

    this.target = null;
  }
}
