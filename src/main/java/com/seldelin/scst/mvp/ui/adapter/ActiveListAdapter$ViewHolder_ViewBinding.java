/*
 * Finds the seven views of an ActiveListAdapter.ViewHolder in the inflated row and stores them in
 * the holder's fields; unbind nulls them and drops the holder. Construction fails fast if any id
 * is missing or has the wrong view type. A second unbind throws because target is already null.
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

public class ActiveListAdapter$ViewHolder_ViewBinding<T extends ActiveListAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the already-unbound marker.
   */
  protected T target;

  @UiThread
  public ActiveListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tagImageView = Utils.findRequiredViewAsType(source, R.id.tag_image_view, "field 'tagImageView'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'contentView'", TextView.class);
    target.haveCountView = Utils.findRequiredViewAsType(source, R.id.have_count_view, "field 'haveCountView'", TextView.class);
    target.allCountView = Utils.findRequiredViewAsType(source, R.id.all_count_view, "field 'allCountView'", TextView.class);
    target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", TextView.class);
    // seeCountView is looked up by R.id.count_view, an id that does not match the field name.
    target.seeCountView = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'seeCountView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.tagImageView = null;
    target.contentView = null;
    target.haveCountView = null;
    target.allCountView = null;
    target.tempView = null;
    target.seeCountView = null;

    this.target = null;
  }
}
