/*
 * Binds the nine views of an AbutUsActivity from its inflated layout and clears them on unbind.
 * tvContact is looked up as a RelativeLayout under rl_contact, so the layout must hold that type
 * there. Each lookup throws an exception naming the field if its id is missing or the view has
 * another type.
 */
package com.seldelin.scst.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

public class AbutUsActivity_ViewBinding<T extends AbutUsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AbutUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tvPlatformDesc = Utils.findRequiredViewAsType(source, R.id.tv_platform_desc, "field 'tvPlatformDesc'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.ivShowUpdate = Utils.findRequiredViewAsType(source, R.id.iv_show_update, "field 'ivShowUpdate'", ImageView.class);
    target.rlVersion = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.rl_contact, "field 'tvContact'", RelativeLayout.class);
    target.tvPrivacyDesc = Utils.findRequiredViewAsType(source, R.id.tv_privacy_desc, "field 'tvPrivacyDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All nine fields set in the constructor are cleared, so the activity keeps no view references
    // from this binding.
    target.titleBar = null;
    target.tvPlatformDesc = null;
    target.tvVersion = null;
    target.ivShowUpdate = null;
    target.rlVersion = null;
    target.tvNewVersion = null;
    target.tvDesc = null;
    target.tvContact = null;
    target.tvPrivacyDesc = null;

    this.target = null;
  }
}
