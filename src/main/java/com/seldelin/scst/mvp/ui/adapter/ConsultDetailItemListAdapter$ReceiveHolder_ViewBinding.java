/*
 * Binds the seven views of a ReceiveHolder from an item view and releases them on unbind. Each
 * lookup finds the id inside source and casts it to the declared class, such as LinearLayout for
 * ll_pic. If an id is missing or its view has another type, the lookup throws and names the field.
 * Unbinding nulls every field first and the target last.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;

import butterknife.internal.Utils;

public class ConsultDetailItemListAdapter$ReceiveHolder_ViewBinding<T extends ConsultDetailItemListAdapter.ReceiveHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConsultDetailItemListAdapter$ReceiveHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text such as "field 'tvDate'" only serves to name the field in the lookup's
    // failure message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvPicTitle = Utils.findRequiredViewAsType(source, R.id.tv_pic_title, "field 'tvPicTitle'", TextView.class);
    target.tvPicSize = Utils.findRequiredViewAsType(source, R.id.tv_pic_size, "field 'tvPicSize'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a later call throws rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivPic = null;
    target.tvPicTitle = null;
    target.tvPicSize = null;
    target.llPic = null;

    this.target = null;
  }
}
