/*
 * Fills the four view fields of a MyHolder from its item view and clears them again on unbind. The
 * constructor looks up each id inside source and casts the view to the field's type. A missing id
 * or a wrong view type makes the lookup throw, and the quoted field name goes into that error
 * message. unbind nulls every field and the stored target.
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

public class ConsultDetailItemListAdapter$MyHolder_ViewBinding<T extends ConsultDetailItemListAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConsultDetailItemListAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvName = null;
    target.tvContent = null;
    target.imageView = null;

    this.target = null;
  }
}
