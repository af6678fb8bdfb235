/*
 * Binds the views of a ModelItemActivity layout into the activity's fields and sends clicks on the
 * first image and on the praise area to the activity's onViewClicked. The constructor looks up
 * each view by id and fails if one is missing or has the wrong type. unbind clears the same fields
 * and detaches both listeners. The binder keeps its own references to the two clickable views, so
 * unbind can still reach them after the target's fields are nulled.
 */
package com.seldelin.scst.mvp.ui.charachter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.scst.R;

public class ModelItemActivity_ViewBinding<T extends ModelItemActivity> implements Unbinder
{
    /**
     * Set to null by unbind, so a second unbind can detect that bindings were already cleared.
     */
    protected T target;

    /**
     * Kept so unbind can remove this view's click listener after target.imgFirst has been cleared.
     */
    private View imgFirstView;

    private View praiseView;

    @UiThread
    public ModelItemActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws if img_first is absent, and the description string names the
        // field and method in that error.
        View imgFirst = Utils.findRequiredView(source, R.id.img_first, "field 'imgFirst' and method 'onViewClicked'");
        target.imgFirst = Utils.castView(imgFirst, R.id.img_first, "field 'imgFirst'", ImageView.class);
        imgFirstView = imgFirst;
        // The debouncing listener ignores repeat clicks until the first one has been handled, so a
        // quick double tap calls onViewClicked only once.
        imgFirst.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvWinName = Utils.findRequiredViewAsType(source, R.id.tv_win_name, "field 'tvWinName'", TextView.class);
        target.tvCollNameHead = Utils.findRequiredViewAsType(source, R.id.tv_collective_name_head, "field 'tvCollNameHead'", TextView.class);
        target.tvCollName = Utils.findRequiredViewAsType(source, R.id.tv_collective_name, "field 'tvCollName'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvAwardUnit = Utils.findRequiredViewAsType(source, R.id.tv_awards_unit, "field 'tvAwardUnit'", TextView.class);
        target.tvAwardsTime = Utils.findRequiredViewAsType(source, R.id.tv_awards_time, "field 'tvAwardsTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.recyImg = Utils.findRequiredViewAsType(source, R.id.recy_img, "field 'recyImg'", RecyclerView.class);
        target.imgPrais = Utils.findRequiredViewAsType(source, R.id.img_prais, "field 'imgPrais'", ImageView.class);
        // ll_praise is bound only for its click and no target field receives it, so praiseView is
        // the only reference that unbind can use.
        View view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onViewClicked'");
        praiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, and calling it again is treated as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgFirst = null;
        target.tvLevel = null;
        target.tvWinName = null;
        target.tvCollNameHead = null;
        target.tvCollName = null;
        target.tvUnit = null;
        target.tvAwardUnit = null;
        target.tvAwardsTime = null;
        target.tvContent = null;
        target.recyImg = null;
        target.imgPrais = null;

        // Detaching the listeners drops their references to the activity, so these views no longer
        // hold it after unbinding.
        imgFirstView.setOnClickListener(null);
        imgFirstView = null;
        praiseView.setOnClickListener(null);
        praiseView = null;

        this.target = null;
    }
}
