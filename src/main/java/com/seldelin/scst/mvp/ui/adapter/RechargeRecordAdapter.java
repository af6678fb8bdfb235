/*
 * Lists recharge records, one row per RechargeRecordBean, showing the payment channel, the
 * creation time and the credited amount. bindDataItem only hands the index to the holder. The
 * holder reads the record from the outer adapter's getItems and formats each field itself.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.RechargeRecordBean;

import app.util.CommonUtils;
import app.util.DateUtils;

public class RechargeRecordAdapter extends BaseHeaderFooterAdapter {
    public RechargeRecordAdapter(Context context) {
        super(context);
    }
    @Override
    protected void bindDataItem(int i, RecyclerView.ViewHolder viewHolder) {
        WalletViewHolder holder = (WalletViewHolder) viewHolder;
        // The holder reaches back into the outer adapter for its data, which is why
        // WalletViewHolder is an inner class rather than a static one.
        holder.bind(i);
    }
    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
        return new WalletViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recharge_record_layout, viewGroup, false));
    }

    /**
     * Holds the three text views of one record row and fills them in bind.
     */
    class WalletViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.temp_view)
        TextView tempView;
        @BindView(R.id.amount_view)
        TextView amountView;
        public WalletViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * For example, payType 2 with amount 1250 shows the second channel label and "+" followed
         * by formatDecimal(12.5).
         */
        public void bind(int position) {
            // The index is used as given, so it must lie within getItems, and an element of
            // another type fails the cast.
            RechargeRecordBean bean = (RechargeRecordBean) RechargeRecordAdapter.this.getItems().get(position);
            // A payType of 1 or 2 picks one of the two channel labels. Any other value clears the
            // title here.
            if (bean.getPayType() == 1) {
                titleView.setText("微信支付");
            } else if (bean.getPayType() == 2) {
                titleView.setText("支付宝支付");
            } else {
                // Clearing is needed because holders are recycled; without it, a row with an
                // unknown payType would keep the label of its previous record.
                titleView.setText("");
            }
            // The creation time is shown in DateUtils.formatShortDateTime form, next to the
            // channel label.
            tempView.setText(DateUtils.formatShortDateTime(bean.getCreateTime()));
            // amount is stored in cents
            amountView.setText("+" + CommonUtils.formatDecimal(bean.getAmount() / 100f));
        }
    }
}
