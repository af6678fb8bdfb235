/*
 * Butter Knife view binding for SendConsultActivity. The constructor finds eight views under
 * source by id and writes them into the activity's fields, and unbind nulls all eight and then the
 * target.
 */
package com.seldelin.scst.mvp.ui.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

public class SendConsultActivity_ViewBinding<T extends SendConsultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SendConsultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup here is required, so the layout must contain all eight ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etTheme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'etTheme'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tvPicName'", TextView.class);
    target.tvPicSize = Utils.findRequiredViewAsType(source, R.id.tv_pic_size, "field 'tvPicSize'", TextView.class);
    // The tv_send view must be a Button to match the field type. A missing view or one of another
    // type makes this throw IllegalStateException with the quoted field description.
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", Button.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etTheme = null;
    target.etContent = null;
    target.imageView = null;
    target.tvPicName = null;
    target.tvPicSize = null;
    target.tvSend = null;
    target.llRoot = null;

    this.target = null;
  }
}
