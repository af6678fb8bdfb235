/*
 * Shows consolation options as text tags for BaseQuickAdapter. The only per-item state that
 * changes the look is the select flag, which switches the text colour. To change the highlight,
 * update the beans' flags and refresh the adapter.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.ConsolationBean;

import java.util.List;

/**
 * Consolation options as tags; the selected one is drawn in the selected colour.
 */
public class ConsolationAdapter extends BaseQuickAdapter<ConsolationBean, BaseViewHolder> {

    /**
     * The layout must contain a TextView with id tv_show, because convert writes into it.
     */
    public ConsolationAdapter(int layoutResId, List<ConsolationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsolationBean item) {
        helper.setText(R.id.tv_show, item.getName());
        // ContextCompat.getColor resolves the colour the same way on older API levels.
        helper.setTextColor(R.id.tv_show, ContextCompat.getColor(mContext,
                item.isSelect() ? R.color.tv_model_Select : R.color.tv_34));
    }
}
