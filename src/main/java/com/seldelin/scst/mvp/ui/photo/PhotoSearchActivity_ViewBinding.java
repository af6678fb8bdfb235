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

import g.a_2;
import g.b_2;

public class PhotoSearchActivity_ViewBinding<T extends PhotoSearchActivity> implements Unbinder {
    protected T target;

    private View rlLeftView;

    @UiThread
    public PhotoSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.allLayout = b_2.c(source, R.id.layout, "field 'allLayout'", LinearLayout.class);
        View view;
        view = b_2.b(source, R.id.rl_left, "field 'rlLeft' and method 'setBackBtnClick'");
        target.rlLeft = b_2.a(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
        // Kept separately so unbind can still remove the listener after target.rlLeft has been
        // nulled.
        rlLeftView = view;
        // Clicks on rl_left go to setBackBtnClick, which finishes the activity.
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.setBackBtnClick(v);
            }
        });

        target.etInput = b_2.c(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.rlRight = b_2.c(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvResult = b_2.c(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.listRecyclerView = b_2.c(source, R.id.recycler, "field 'listRecyclerView'", CustomRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.allLayout = null;
        target.rlLeft = null;
        target.etInput = null;
        target.rlRight = null;
        target.tvResult = null;
        target.listRecyclerView = null;

        // Removing the listener drops the anonymous class, which holds a reference to target.
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;

        this.target = null;
    }
}
