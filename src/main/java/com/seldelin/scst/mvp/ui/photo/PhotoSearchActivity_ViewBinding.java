/*
 * Connects PhotoSearchActivity's view fields to views found under a root view, and wires the back
 * button's click to setBackBtnClick. The constructor looks up every view by resource id and fails
 * if any view is missing or of the wrong type. unbind later clears those fields and the back
 * button's listener. The search button gets no listener here; the activity sets it itself.
 */
package com.seldelin.scst.mvp.ui.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhotoSearchActivity_ViewBinding<T extends PhotoSearchActivity> implements Unbinder {
    protected T target;

    /**
     * The back button view is kept so that unbind can remove the click listener set on it, even
     * after target.rlLeft is cleared.
     */
    private View rlLeftView;

    @UiThread
    public PhotoSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.allLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'allLayout'", LinearLayout.class);
        View view;
        // One lookup here serves both the field and the click binding. The description string
        // names both, so an error message for a missing view mentions each.
        view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'setBackBtnClick'");
        target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
        rlLeftView = view;
        // Butter Knife's debouncing listener drops further clicks on debounced views until the
        // main thread re-enables them, so a rapid double tap calls setBackBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setBackBtnClick(v);
            }
        });

        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'listRecyclerView'", CustomRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.allLayout = null;
        target.rlLeft = null;
        target.etInput = null;
        target.rlRight = null;
        target.tvResult = null;
        target.listRecyclerView = null;

        rlLeftView.setOnClickListener(null);
        rlLeftView = null;

        this.target = null;
    }
}
