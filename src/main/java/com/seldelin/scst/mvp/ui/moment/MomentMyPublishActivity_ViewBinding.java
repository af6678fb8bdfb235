/*
 * Binds the title bar and custom recycler view of a MomentMyPublishActivity layout to the
 * activity's fields on construction, and clears them again in unbind.
 */
package com.seldelin.scst.mvp.ui.moment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

public class MomentMyPublishActivity_ViewBinding<T extends MomentMyPublishActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MomentMyPublishActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change surfaces here at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentMyPublishActivity target = this.target;
    // unbind can run once; a second call sees the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.titleBar = null;
    target.recyclerView = null;

    this.target = null;
  }
}
