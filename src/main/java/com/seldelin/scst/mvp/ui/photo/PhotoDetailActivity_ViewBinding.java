/*
 * Binds PhotoDetailActivity's @BindView fields to views in a layout. The constructor looks up each
 * id in source and stores the view, cast to the field's type, into the activity; unbind nulls
 * every one of those fields and then its own reference. The constructor must run before unbind,
 * and unbind works only once: a second call throws IllegalStateException.
 */
package com.seldelin.scst.mvp.ui.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CirclePageIndicator;
import com.seldelin.scst.widget.TitleBarView;

import butterknife.internal.Utils;

public class PhotoDetailActivity_ViewBinding<T extends PhotoDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoDetailActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later clear the same activity.
    this.target = target;

    // viewpager (id viewpager) is the praise and comment tab pager, while viewPager below (id
    // pager_pic) is the image carousel; the two field names differ only in the case of one letter.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The string argument names the field in the error that is raised when a required id is
    // missing from source.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_pic, "field 'viewPager'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvPraises = Utils.findRequiredViewAsType(source, R.id.tv_praises, "field 'tvPraises'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.titleLeftBtn = Utils.findRequiredViewAsType(source, R.id.title_left_btn, "field 'titleLeftBtn'", ImageView.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_layout, "field 'pageIndicator'", CirclePageIndicator.class);
    target.rlWallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rlWallet'", LinearLayout.class);
    target.collLayout = Utils.findRequiredViewAsType(source, R.id.coll_layout, "field 'collLayout'", CollapsingToolbarLayout.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // viewShow is declared as a plain View, so it is looked up without a type cast.
    target.viewShow = Utils.findRequiredView(source, R.id.view_show_name, "field 'viewShow'");
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the view tree; the activity must not
    // touch these views after unbind.
    target.viewpager = null;
    target.appBarLayout = null;
    target.tabs = null;
    target.mLayout = null;
    target.titleBarView = null;
    target.toolbar = null;
    target.viewPager = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvPraises = null;
    target.tvContent = null;
    target.titleLeftBtn = null;
    target.pageIndicator = null;
    target.rlWallet = null;
    target.collLayout = null;
    target.llPraise = null;
    target.llComment = null;
    target.llShare = null;
    target.ivPraise = null;
    target.tvPraiseNum = null;
    target.tvCommentNum = null;
    target.viewShow = null;
    target.tvAuthor = null;

    // Clearing target last is what makes the check above fail on any later call.
    this.target = null;
  }
}
