/*
 * Binds the fragment's nine view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor uses ButterKnife lookups that fail when a view is missing
 * or has the wrong type.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

public class InfoTwoFragment_ViewBinding<T extends InfoTwoFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InfoTwoFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBarView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
        target.tvSend = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.ivSelect = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_select_pic, "field 'ivSelect'", ImageView.class);
        target.etInput = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.tvTheme = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
        target.layoutTheme = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_theme, "field 'layoutTheme'", LinearLayout.class);
        // btView is declared as a plain View, so it is looked up without a type check.
        target.btView = butterknife.internal.Utils.findRequiredView(source, R.id.view_bt, "field 'btView'");
        target.layoutBtm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'layoutBtm'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because the target was set to null by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBarView = null;
        target.recyclerView = null;
        target.tvSend = null;
        target.ivSelect = null;
        target.etInput = null;
        target.tvTheme = null;
        target.layoutTheme = null;
        target.btView = null;
        target.layoutBtm = null;

        // Dropping the target reference marks the binding as cleared.
        this.target = null;
    }
}
