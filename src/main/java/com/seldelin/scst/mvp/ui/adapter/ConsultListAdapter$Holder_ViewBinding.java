/*
 * Binds the six views of a ConsultListAdapter row holder and clears them on unbind. Each id is
 * looked up inside source and cast to its field's type, TextView or ImageView. A missing id or a
 * wrong type throws an error that names the field. unbind nulls all six fields and then the
 * target, so the holder keeps no view references after the call.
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

public class ConsultListAdapter$Holder_ViewBinding<T extends ConsultListAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public ConsultListAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    // iv_read_state is the view that bindDataItem shows or hides to mark a Consult as unread or
    // read.
    target.ivReadState = Utils.findRequiredViewAsType(source, R.id.iv_read_state, "field 'ivReadState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once cleared, target is null, and another unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTheme = null;
    target.tvContent = null;
    target.tvDate = null;
    target.ivFile = null;
    target.ivReadState = null;

    this.target = null;
  }
}
