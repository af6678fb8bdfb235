/*
 * Connects TopicInfoActivity's eighteen view fields to the views of a layout and later releases
 * them. The constructor resolves each id in source and assigns the result into target. unbind
 * nulls the same eighteen fields and then target, so a second unbind fails. The bound views must
 * be in place before initData and showMomentItem touch them.
 */
package com.seldelin.scst.mvp.ui.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.NineGridLayout;

import butterknife.internal.Utils;

public class TopicInfoActivity_ViewBinding<T extends TopicInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TopicInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view is not
    // of the given class.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.nineGridLayout = Utils.findRequiredViewAsType(source, R.id.nine_grid_layout, "field 'nineGridLayout'", NineGridLayout.class);
    target.fireView = Utils.findRequiredViewAsType(source, R.id.fire_view, "field 'fireView'", TextView.class);
    // infoView, bottomView and toastView are typed as plain View, so findRequiredView checks only
    // that they are present, not their class.
    target.infoView = Utils.findRequiredView(source, R.id.coordinator, "field 'infoView'");
    target.bottomView = Utils.findRequiredView(source, R.id.ll_bottom, "field 'bottomView'");
    target.toastView = Utils.findRequiredView(source, R.id.toast_layout, "field 'toastView'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // tabs and viewpager must both be bound before the first displayable moment arrives, since
    // showMomentItem wires them together then.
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
    // Clearing twice is rejected here because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity must not touch these views, because its handlers and callbacks
    // read them without null checks.
    target.titleView = null;
    target.tempView = null;
    target.contentView = null;
    target.nineGridLayout = null;
    target.fireView = null;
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

    // Dropping target means this binder no longer keeps the activity reachable, even if the binder
    // itself is still referenced.
    this.target = null;
  }
}
