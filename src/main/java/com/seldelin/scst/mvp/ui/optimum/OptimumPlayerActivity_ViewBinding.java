/*
 * Binds OptimumPlayerActivity's five views from a source view: the constructor looks each id up,
 * casts it to the field's type and stores it, and unbind clears the same fields and drops the
 * target. Unbinding works once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.seldelin.scst.mvp.ui.optimum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

import butterknife.internal.Utils;

public class OptimumPlayerActivity_ViewBinding<T extends OptimumPlayerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OptimumPlayerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvVotes = Utils.findRequiredViewAsType(source, R.id.tv_votes, "field 'tvVotes'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvNumber = null;
    target.tvRank = null;
    target.tvVotes = null;
    target.tvContent = null;

    this.target = null;
  }
}
