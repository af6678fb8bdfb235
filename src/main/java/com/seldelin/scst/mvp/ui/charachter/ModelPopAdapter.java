/*
 * Shows ModelPopBean names in a list and colors each entry's text by its selection flag:
 * tv_model_Select for a selected entry and tv_34 otherwise.
 */
package com.seldelin.scst.mvp.ui.charachter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldelin.scst.App;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.ModelPopBean;

import java.util.List;

public class ModelPopAdapter extends BaseQuickAdapter<ModelPopBean, BaseViewHolder> {
    public ModelPopAdapter(int layoutResId, @Nullable List<ModelPopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelPopBean item) {
        helper.setText(R.id.tv_show, item.getName());
        // Both branches set a color, so a recycled row never keeps a previous item's color; the
        // colors come from the application context's resources.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_show, App.getAppContext().getResources().getColor(R.color.tv_model_Select));
        } else {
            helper.setTextColor(R.id.tv_show, App.getAppContext().getResources().getColor(R.color.tv_34));
        }
    }
}
