/*
 * Binds MsgTypeActivity's title bar and list view by view ID, failing through
 * findRequiredViewAsType if either is absent or of the wrong type. unbind clears both fields and
 * the target, so a second unbind throws IllegalStateException.
 */
package com.seldelin.scst.mvp.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

public class MsgTypeActivity_ViewBinding<T extends MsgTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MsgTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TitleBarView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so this check rejects any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.mRecycler = null;

    this.target = null;
  }
}
