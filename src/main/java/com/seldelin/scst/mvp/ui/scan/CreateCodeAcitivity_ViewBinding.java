/*
 * Binds the fifteen views that CreateCodeAcitivity marks with @BindView and clears them again. The
 * constructor looks each id up under source and assigns the view to the matching field, failing if
 * a view is absent or of another class. unbind nulls every one of those fields and drops target,
 * so the activity must not touch these views afterwards.
 */
package com.seldelin.scst.mvp.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

import butterknife.internal.Utils;

public class CreateCodeAcitivity_ViewBinding<T extends CreateCodeAcitivity> implements Unbinder {
  protected T target;

  @UiThread
  public CreateCodeAcitivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvDkTips = Utils.findRequiredViewAsType(source, R.id.tv_dk_tips, "field 'tvDkTips'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The class checked is the field's declared type: LinearLayout for rl_wallet, and
    // RelativeLayout for rl_wechat and rl_ali, so the layout must use those classes.
    target.rlWallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rlWallet'", LinearLayout.class);
    target.ivWechatFlag = Utils.findRequiredViewAsType(source, R.id.iv_wechat_flag, "field 'ivWechatFlag'", ImageView.class);
    target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    target.ivAliFlag = Utils.findRequiredViewAsType(source, R.id.iv_ali_flag, "field 'ivAliFlag'", ImageView.class);
    target.rlAli = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    target.layoutBigCode = Utils.findRequiredViewAsType(source, R.id.ll_big_code, "field 'layoutBigCode'", LinearLayout.class);
    target.ivBigCode = Utils.findRequiredViewAsType(source, R.id.iv_big_code, "field 'ivBigCode'", ImageView.class);
    target.layoutBigYiCode = Utils.findRequiredViewAsType(source, R.id.ll_big_yi_code, "field 'layoutBigYiCode'", LinearLayout.class);
    target.ivBigYiCode = Utils.findRequiredViewAsType(source, R.id.iv_big_yi_code, "field 'ivBigYiCode'", ImageView.class);
    // ivOneCode is bound from the id iv_yi_code; this is the small barcode image that showCodes
    // fills.
    target.ivOneCode = Utils.findRequiredViewAsType(source, R.id.iv_yi_code, "field 'ivOneCode'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ivCode = null;
    target.tvDkTips = null;
    target.tvBalance = null;
    target.rlWallet = null;
    target.ivWechatFlag = null;
    target.rlWechat = null;
    target.ivAliFlag = null;
    target.rlAli = null;
    target.layoutBigCode = null;
    target.ivBigCode = null;
    target.layoutBigYiCode = null;
    target.ivBigYiCode = null;
    target.ivOneCode = null;
    target.tvRefresh = null;

    // Clearing target marks this binding as spent for the check above.
    this.target = null;
  }
}
