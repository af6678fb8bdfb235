/*
 * Butter Knife binding for ModifySignatureActivity. The constructor assigns the title bar, edit
 * field and counter text view from source by id. unbind resets them and target to null.
 */
package com.seldelin.scst.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

import butterknife.internal.Utils;

public class ModifySignatureActivity_ViewBinding<T extends ModifySignatureActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ModifySignatureActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        // Each lookup throws if its id is missing from the layout or the view has another type.
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        target.tvNumHint = Utils.findRequiredViewAsType(source, R.id.tv_num_hint, "field 'tvNumHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.etNickname = null;
        target.tvNumHint = null;

        this.target = null;
    }
}
