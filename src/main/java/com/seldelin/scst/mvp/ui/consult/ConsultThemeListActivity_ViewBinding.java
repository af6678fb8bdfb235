/*
 * Butter Knife view binding for ConsultThemeListActivity. The constructor finds four views under
 * source by id and writes them into the activity's annotated fields, and unbind nulls those fields
 * and drops the target.
 */
package com.seldelin.scst.mvp.ui.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;

public class ConsultThemeListActivity_ViewBinding<T extends ConsultThemeListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConsultThemeListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field description in the message,
    // when the id is missing under source or the view is not of the given type.
    target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'customRecyclerView'", CustomRecyclerView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'allLayout'", RelativeLayout.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'backLayout'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customRecyclerView = null;
    target.ivEdit = null;
    target.allLayout = null;
    target.backLayout = null;

    this.target = null;
  }
}
