/*
 * Binds the five views that WXPayEntryActivity uses to its fields and clears them again. The
 * constructor looks up each id in the given source view and casts it, and Butter Knife throws if a
 * view is absent or of the wrong type. unbind nulls the fields and the target, so a second call
 * fails.
 */
package com.seldelin.scst.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

/**
 * 微信支付返回结果页面的视图绑定
 */
public class WXPayEntryActivity_ViewBinding<T extends WXPayEntryActivity> implements Unbinder {

    /**
     * Non-null from construction until unbind; a null value marks the bindings as released.
     */
    protected T target;

    @UiThread
    public WXPayEntryActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Repeated unbind calls throw instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.ivResult = null;
        target.tvResult = null;
        target.tvTips = null;
        target.btnComplete = null;

        // Drops the reference to the activity and arms the check above for any later call.
        this.target = null;
    }
}
