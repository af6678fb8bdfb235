/*
 * Connects the seven view fields of a PicItemAdapter holder to the views inside one inflated item
 * layout, and detaches them again. The constructor fills every field from the source view by
 * resource id. unbind nulls the same fields and then drops the target, so a binding can be
 * released only once.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;

import butterknife.internal.Utils;

public class PicItemAdapter$Holder_ViewBinding<T extends PicItemAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public PicItemAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source and the view to be of the given class.
    // Otherwise ButterKnife throws, and the quoted field name appears in the message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVotes = Utils.findRequiredViewAsType(source, R.id.tv_votes, "field 'tvVotes'", TextView.class);
    target.btnVote = Utils.findRequiredViewAsType(source, R.id.btn_vote, "field 'btnVote'", ImageButton.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check with target already null and fails loudly instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPic = null;
    target.tvNumber = null;
    target.tvName = null;
    target.tvVotes = null;
    target.btnVote = null;
    target.tvFlag = null;
    target.ivFlag = null;

    this.target = null;
  }
}
