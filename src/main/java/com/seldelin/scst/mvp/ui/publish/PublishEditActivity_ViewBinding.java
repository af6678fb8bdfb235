/*
 * Binds the five views that PublishEditActivity marks with @BindView. The constructor looks each
 * id up under source and assigns the view to the matching field, and unbind nulls those fields and
 * drops the target.
 */
package com.seldelin.scst.mvp.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

import butterknife.internal.Utils;

public class PublishEditActivity_ViewBinding<T extends PublishEditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PublishEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view is not the
    // declared class, so the layout and the field types must agree.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.lengthView = Utils.findRequiredViewAsType(source, R.id.length_view, "field 'lengthView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLayout = null;
    target.titleBar = null;
    target.contentEdit = null;
    target.lengthView = null;
    target.recyclerView = null;

    this.target = null;
  }
}
