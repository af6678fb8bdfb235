/*
 * Connects the moment screen's view fields to views in its inflated layout and clears them again.
 * The constructor looks up each view by id, casting to the field's type where one is declared, and
 * stores it on the target activity. unbind sets every one of those fields and the stored target
 * back to null.
 */
package com.seldelin.scst.mvp.ui.moment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.MomentActionView;
import com.seldelin.scst.widget.TitleBarView;

public class MomentInfoActivity_ViewBinding<T extends MomentInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MomentInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must keep every one of these ids; the quoted field
    // name labels the failure when a view is absent.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.action_view, "field 'actionView'", MomentActionView.class);
    // These three are only shown or hidden by the activity, so they are fetched as plain View with
    // no cast.
    target.infoView = Utils.findRequiredView(source, R.id.coordinator, "field 'infoView'");
    target.bottomView = Utils.findRequiredView(source, R.id.ll_bottom, "field 'bottomView'");
    target.toastView = Utils.findRequiredView(source, R.id.toast_layout, "field 'toastView'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.collLayout = Utils.findRequiredViewAsType(source, R.id.coll_layout, "field 'collLayout'", CollapsingToolbarLayout.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the references means the activity no longer holds on to the old view hierarchy
    // after unbinding.
    target.rootLayout = null;
    target.titleBar = null;
    target.actionView = null;
    target.infoView = null;
    target.bottomView = null;
    target.toastView = null;
    target.appBarLayout = null;
    target.tabs = null;
    target.viewpager = null;
    target.collLayout = null;
    target.llPraise = null;
    target.llComment = null;
    target.llShare = null;
    target.ivPraise = null;
    target.tvPraiseNum = null;
    target.tvCommentNum = null;

    this.target = null;
  }
}
