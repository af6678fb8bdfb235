/*
 * Binds MyFragment's fields to views in an inflated layout and routes taps on many of those views
 * to one handler. The constructor looks up each view by id under source and casts it to the
 * field's type. For each clickable view it installs a DebouncingOnClickListener that calls
 * target.viewOnClick, and it keeps that view in a private field. unbind then uses those fields to
 * nulls every bound field on the target, detach each listener and drop the held views. Finally it
 * clears target, so each binding can be unbound only once.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CircleImageView;
import com.seldelin.scst.widget.MyItemView;
import com.seldelin.scst.widget.MyOptView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * The fragment being filled in; null after unbind, which is how unbind detects a second call.
   */
  protected T target;

  /**
   * Each ...ClickView field holds a view that got a click listener, so unbind can remove that
   * listener later without searching the layout again.
   */
  private View iconClickView;

  private View walletLayoutClickView;

  private View couponLayoutClickView;

  private View messageOptClickView;

  private View noticOptClickView;

  private View publishOptClickView;

  private View adviceOptClickView;

  private View tvWalletClickView;

  private View tvConsultClickView;

  private View tvAdviceClickView;

  private View orderClickView;

  private View activityClickView;

  private View settingClickView;

  private View helpMarketClickView;

  /**
   * The info_layout and tv_my_praise views have no matching field on the fragment, so these two
   * references are the only handles to them.
   */
  private View infoLayoutClickView;

  private View myPraiseClickView;

  /**
   * Runs on the UI thread. Every Utils.findRequired... call throws IllegalStateException when the
   * id is absent under source, and castView throws when the view has another type. A layout
   * missing any of these ids therefore fails here, not later in the fragment. The quoted
   * description strings only feed those error messages.
   */
  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local reused for every clickable lookup. Each value is copied into its own ...ClickView
    // field before the next lookup overwrites it.
    View view;
    target.weatherView = Utils.findRequiredViewAsType(source, R.id.weather_view, "field 'weatherView'", TextView.class);
    target.localView = Utils.findRequiredViewAsType(source, R.id.local_view, "field 'localView'", TextView.class);
    // Lookup and cast are split because the same untyped view is needed twice: cast for the
    // fragment field, and kept as the click source.
    view = Utils.findRequiredView(source, R.id.iv_head_img, "field 'iconView' and method 'viewOnClick'");
    target.iconView = Utils.castView(view, R.id.iv_head_img, "field 'iconView'", CircleImageView.class);
    iconClickView = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier debounced click is
    // still being handled, so rapid double taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same method with the tapped view, so viewOnClick
        // has to tell them apart, for example by v.getId().
        target.viewOnClick(v);
      }
    });
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.company_view, "field 'companyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_layout, "field 'walletLayout' and method 'viewOnClick'");
    target.walletLayout = Utils.castView(view, R.id.wallet_layout, "field 'walletLayout'", LinearLayout.class);
    walletLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'viewOnClick'");
    target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
    couponLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    target.couponView = Utils.findRequiredViewAsType(source, R.id.coupon_view, "field 'couponView'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.optLayout = Utils.findRequiredViewAsType(source, R.id.opt_layout, "field 'optLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.message_opt_view, "field 'messageOpt' and method 'viewOnClick'");
    target.messageOpt = Utils.castView(view, R.id.message_opt_view, "field 'messageOpt'", MyOptView.class);
    messageOptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notic_opt_view, "field 'noticOpt' and method 'viewOnClick'");
    target.noticOpt = Utils.castView(view, R.id.notic_opt_view, "field 'noticOpt'", MyOptView.class);
    noticOptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_opt_view, "field 'publishOpt' and method 'viewOnClick'");
    target.publishOpt = Utils.castView(view, R.id.publish_opt_view, "field 'publishOpt'", MyOptView.class);
    publishOptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advice_opt_view, "field 'adviceOpt' and method 'viewOnClick'");
    target.adviceOpt = Utils.castView(view, R.id.advice_opt_view, "field 'adviceOpt'", MyOptView.class);
    adviceOptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'viewOnClick'");
    target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", MyItemView.class);
    tvWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consult, "field 'tvConsult' and method 'viewOnClick'");
    target.tvConsult = Utils.castView(view, R.id.tv_consult, "field 'tvConsult'", MyItemView.class);
    tvConsultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advice, "field 'tvAdvice' and method 'viewOnClick'");
    target.tvAdvice = Utils.castView(view, R.id.tv_advice, "field 'tvAdvice'", MyItemView.class);
    tvAdviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'orderView' and method 'viewOnClick'");
    target.orderView = Utils.castView(view, R.id.tv_order, "field 'orderView'", MyItemView.class);
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'activityView' and method 'viewOnClick'");
    target.activityView = Utils.castView(view, R.id.tv_activity, "field 'activityView'", MyItemView.class);
    activityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'settingView' and method 'viewOnClick'");
    target.settingView = Utils.castView(view, R.id.tv_setting, "field 'settingView'", MyItemView.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    // aboutView and tagView are bound as plain fields with no listener, so taps on them never
    // reach viewOnClick through this binding.
    target.aboutView = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'aboutView'", MyItemView.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.right_arrow_view, "field 'tagView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_help_market, "field 'helpMarketView' and method 'viewOnClick'");
    target.helpMarketView = Utils.castView(view, R.id.tv_help_market, "field 'helpMarketView'", MyItemView.class);
    helpMarketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    // Bound only for its click; the lookup is still required, so a layout without info_layout
    // throws here like the others.
    view = Utils.findRequiredView(source, R.id.info_layout, "method 'viewOnClick'");
    infoLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_praise, "method 'viewOnClick'");
    myPraiseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  /**
   * Must be called at most once, after the constructor. Fields are cleared first, then listeners
   * are removed, then target is cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weatherView = null;
    target.localView = null;
    target.iconView = null;
    target.nameView = null;
    target.companyView = null;
    target.walletLayout = null;
    target.couponLayout = null;
    target.couponView = null;
    target.tvSignature = null;
    target.optLayout = null;
    target.messageOpt = null;
    target.noticOpt = null;
    target.publishOpt = null;
    target.adviceOpt = null;
    target.tvWallet = null;
    target.tvConsult = null;
    target.tvAdvice = null;
    target.orderView = null;
    target.activityView = null;
    target.settingView = null;
    target.aboutView = null;
    target.tagView = null;
    target.helpMarketView = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable. The view reference is then dropped as well.
    iconClickView.setOnClickListener(null);
    iconClickView = null;
    walletLayoutClickView.setOnClickListener(null);
    walletLayoutClickView = null;
    couponLayoutClickView.setOnClickListener(null);
    couponLayoutClickView = null;
    messageOptClickView.setOnClickListener(null);
    messageOptClickView = null;
    noticOptClickView.setOnClickListener(null);
    noticOptClickView = null;
    publishOptClickView.setOnClickListener(null);
    publishOptClickView = null;
    adviceOptClickView.setOnClickListener(null);
    adviceOptClickView = null;
    tvWalletClickView.setOnClickListener(null);
    tvWalletClickView = null;
    tvConsultClickView.setOnClickListener(null);
    tvConsultClickView = null;
    tvAdviceClickView.setOnClickListener(null);
    tvAdviceClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    activityClickView.setOnClickListener(null);
    activityClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    helpMarketClickView.setOnClickListener(null);
    helpMarketClickView = null;
    infoLayoutClickView.setOnClickListener(null);
    infoLayoutClickView = null;
    myPraiseClickView.setOnClickListener(null);
    myPraiseClickView = null;

    // Cleared last so the null check above marks this binding as spent.
    this.target = null;
  }
}
