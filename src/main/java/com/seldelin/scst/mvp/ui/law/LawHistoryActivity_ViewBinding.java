/*
 * Binds LawHistoryActivity's title bar, list view and back-to-top button by view ID from a source
 * view, casting each to its declared type. findRequiredViewAsType fails when the ID is absent, so
 * the layout must contain all three views. unbind clears the fields and the target, so it can be
 * called only once.
 */
package com.seldelin.scst.mvp.ui.law;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

public class LawHistoryActivity_ViewBinding<T extends LawHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LawHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    target.toTopView = Utils.findRequiredViewAsType(source, R.id.to_top_btn, "field 'toTopView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarView = null;
    target.recyclerView = null;
    target.toTopView = null;

    // Clearing target last is what makes any further unbind call fail the check above.
    this.target = null;
  }
}
