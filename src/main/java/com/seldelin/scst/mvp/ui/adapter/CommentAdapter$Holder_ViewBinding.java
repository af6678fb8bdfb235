/*
 * Binds the nine views of a CommentAdapter.Holder (avatar, name, time, action label, background,
 * content, delete text, reply row and reply name) from the row view, and nulls them all on unbind.
 * A missing id or a mismatched view type throws at construction, and unbinding twice throws
 * because target is cleared the first time.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.ShapeImageView;

public class CommentAdapter$Holder_ViewBinding<T extends CommentAdapter.Holder> implements Unbinder {
  /**
   * Null once unbind has run; that null is what the repeat check tests.
   */
  protected T target;

  @UiThread
  public CommentAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // The avatar must be a ShapeImageView in the layout, not a plain ImageView, or this lookup
    // throws.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ShapeImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.rlItemBg = Utils.findRequiredViewAsType(source, R.id.rl_item_bg, "field 'rlItemBg'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    // The reply row's container must be a LinearLayout for this typed lookup to succeed.
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.tvReplyName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'tvReplyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvComments = null;
    target.rlItemBg = null;
    target.tvContent = null;
    target.tvDel = null;
    target.llReply = null;
    target.tvReplyName = null;

    this.target = null;
  }
}
