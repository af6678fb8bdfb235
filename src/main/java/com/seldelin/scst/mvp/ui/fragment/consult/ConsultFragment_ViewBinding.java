/*
 * Binds ConsultFragment's customRecyclerView from the inflated layout and clears it again on
 * unbind. The field is written directly, so it must stay non-private in the fragment. A second
 * unbind throws, because target is nulled after the first.
 */
package com.seldelin.scst.mvp.ui.fragment.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;

public class ConsultFragment_ViewBinding<T extends ConsultFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConsultFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no custom_recycler_view or that view is not a CustomRecyclerView;
    // the quoted text names the field in that error.
    target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'customRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customRecyclerView = null;

    this.target = null;
  }
}
