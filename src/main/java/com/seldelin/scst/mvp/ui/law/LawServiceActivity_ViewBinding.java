/*
 * Binds LawServiceActivity's six views by view ID from a source view: the title bar, the history
 * link, the marker, the input field, the counter and the submit button. Each lookup goes through
 * findRequiredViewAsType, so a missing ID or a view of the wrong type fails at bind time rather
 * than later. unbind sets every bound field and the target to null. Because target is cleared, a
 * second unbind throws IllegalStateException.
 */
package com.seldelin.scst.mvp.ui.law;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

public class LawServiceActivity_ViewBinding<T extends LawServiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LawServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'rightView'", TextView.class);
    target.pointView = Utils.findRequiredViewAsType(source, R.id.point_view, "field 'pointView'", TextView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'countView'", TextView.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind; the first call leaves target null, so any later call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarView = null;
    target.rightView = null;
    target.pointView = null;
    target.contentEdit = null;
    target.countView = null;
    target.commitBtn = null;

    // Cleared after the fields so that the null check above catches any repeated call.
    this.target = null;
  }
}
