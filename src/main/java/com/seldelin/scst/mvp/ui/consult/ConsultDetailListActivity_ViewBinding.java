/*
 * Attaches ConsultDetailListActivity's nine bound views. The constructor looks up each id in the
 * source view and stores the result in the target's field. Every lookup except btView's also
 * checks the view's class. unbind nulls every field and clears the target, so calling it twice
 * throws IllegalStateException.
 */
package com.seldelin.scst.mvp.ui.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

public class ConsultDetailListActivity_ViewBinding<T extends ConsultDetailListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ConsultDetailListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        // The custom list must be a CustomRecyclerView, since the activity calls its empty-view,
        // listener and finishLoad methods.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view,
                "field 'recyclerView'",
                CustomRecyclerView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select_pic, "field 'ivSelect'", ImageView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
        target.layoutTheme = Utils.findRequiredViewAsType(source, R.id.ll_theme, "field 'layoutTheme'", LinearLayout.class);
        // btView only needs plain View methods, so it is found without a type check.
        target.btView = Utils.findRequiredView(source, R.id.view_bt, "field 'btView'");
        target.layoutBtm = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'layoutBtm'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.titleBarView = null;
        target.recyclerView = null;
        target.tvSend = null;
        target.ivSelect = null;
        target.etInput = null;
        target.tvTheme = null;
        target.layoutTheme = null;
        target.btView = null;
        target.layoutBtm = null;
    }
}
