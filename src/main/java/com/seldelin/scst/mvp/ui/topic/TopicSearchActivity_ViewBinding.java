/*
 * Binds the title bar, search box, result count text and recycler view of a TopicSearchActivity
 * from its inflated layout, and clears them on unbind. Each lookup throws an exception naming the
 * field if its id is missing or the view has another type.
 */
package com.seldelin.scst.mvp.ui.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

public class TopicSearchActivity_ViewBinding<T extends TopicSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TopicSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_edit_view, "field 'searchView'", EditText.class);
    target.searchCountView = Utils.findRequiredViewAsType(source, R.id.search_count_view, "field 'searchCountView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared, so the activity holds no views from this
    // binding afterwards.
    target.titleBar = null;
    target.searchView = null;
    target.searchCountView = null;
    target.recyclerView = null;

    this.target = null;
  }
}
