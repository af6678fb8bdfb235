/*
 * Lists bill records. Each row shows a signed amount, the merchant icon and name, and the creation
 * time, read as Bill.ListBean from the base adapter's items list. createDataViewHolder inflates
 * the row and Holder finds its views, while bindDataItem fills every field directly.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Bill;

import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.ImageLoader;

public class BillRecordAdapter extends BaseHeaderFooterAdapter {
    private int type;

    public BillRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataItem(int realPosition, RecyclerView.ViewHolder holder) {
        Holder h = (Holder) holder;

        // Unchecked cast; the items list must hold Bill.ListBean objects.
        Bill.ListBean item = ((List<Bill.ListBean>) items).get(realPosition);

        // Trade type 1 gets a plus sign in the jf_record color and type 2 a minus sign in
        // text_title. The amount is divided by 100, so 1250 becomes 12.5 before formatDecimal,
        // giving "+" followed by that formatted value.
        if (item.getTradeType() == 1) {
            h.tvAmount.setTextColor(context.getResources().getColor(R.color.jf_record));
            h.tvAmount.setText("+" + CommonUtils.formatDecimal(item.getAmount() / 100.0f));
        } else if (item.getTradeType() == 2) {
            h.tvAmount.setTextColor(context.getResources().getColor(R.color.text_title));
            h.tvAmount.setText("-" + CommonUtils.formatDecimal(item.getAmount() / 100.0f));
        }

        ImageLoader.loadDefaultImage(h.ivIcon,item.getUrl());

        h.tvTitle.setText(item.getMerchantName());
        h.tvDate.setText(DateUtils.formatDateTime(item.getCreateTime()));
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parentView, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_integral_record, parentView, false);
        return new Holder(view);
    }

    public void setType(int type) {
        this.type = type;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
