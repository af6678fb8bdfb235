/*
 * Binds the nine views of a SendHolder, adding theme, org, picture-name, picture-size and the
 * picture container to the shared date, name and content fields, and clears them on unbind. Its
 * image comes from image_view, not iv_img as in the My and Other rows, so a layout used here must
 * declare that id. Any missing id or mismatched view type makes the constructor throw, with the
 * field name in the message.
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

public class ConsultDetailItemListAdapter$SendHolder_ViewBinding<T extends ConsultDetailItemListAdapter.SendHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConsultDetailItemListAdapter$SendHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each assignment runs in declaration order, and the first failing lookup stops the remaining
    // fields from being set.
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tvPicName'", TextView.class);
    target.tvPicSize = Utils.findRequiredViewAsType(source, R.id.tv_pic_size, "field 'tvPicSize'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so this call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTheme = null;
    target.tvDate = null;
    target.tvName = null;
    target.tvOrg = null;
    target.tvContent = null;
    target.imageView = null;
    target.tvPicName = null;
    target.tvPicSize = null;
    target.llPic = null;

    this.target = null;
  }
}
