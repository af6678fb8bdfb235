/*
 * Connects SuggestionHistoryActivity's title bar, recycler view and back-to-top image to a layout
 * and later releases them. The constructor resolves each id in source, requiring presence and
 * class. unbind nulls all three fields and then target.
 */
package com.seldelin.scst.mvp.ui.suggestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import butterknife.internal.Utils;

public class SuggestionHistoryActivity_ViewBinding<T extends SuggestionHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SuggestionHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    target.toTopView = Utils.findRequiredViewAsType(source, R.id.to_top_btn, "field 'toTopView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarView = null;
    target.recyclerView = null;
    target.toTopView = null;

    this.target = null;
  }
}
