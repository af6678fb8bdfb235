/*
 * Connects the search screen's title bar, search box, result count label and recycler view to the
 * MomentSearchActivity fields by view id, and nulls the same four fields in unbind. The activity
 * reads searchView and searchCountView in its search handlers, so both have to be bound before
 * those run.
 */
package com.seldelin.scst.mvp.ui.moment;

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

public class MomentSearchActivity_ViewBinding<T extends MomentSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MomentSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    // A missing or wrongly typed view throws here with the field name in the message.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_edit_view, "field 'searchView'", EditText.class);
    target.searchCountView = Utils.findRequiredViewAsType(source, R.id.search_count_view, "field 'searchCountView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentSearchActivity target = this.target;
    // Calling unbind a second time throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.titleBar = null;
    target.searchView = null;
    target.searchCountView = null;
    target.recyclerView = null;

    this.target = null;
  }
}
