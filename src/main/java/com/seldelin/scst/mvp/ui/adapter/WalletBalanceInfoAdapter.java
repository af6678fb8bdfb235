/*
 * Lists WalletBalanceInfoBean rows in a single layout. createDataViewHolder ignores viewType and
 * always inflates the balance-info row. bindDataItem passes the position to the holder, whose bind
 * fills a start time, an end time and an amount string from the bean at that position in getItems.
 * No click handling is attached.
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
import com.seldelin.scst.mvp.bean.WalletBalanceInfoBean;

public class WalletBalanceInfoAdapter extends BaseHeaderFooterAdapter {
    public WalletBalanceInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        ((WalletViewHolder) holder).bind(position);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // All data rows share this layout, so every holder that bindDataItem receives is a
        // WalletViewHolder.
        return new WalletViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_balance_info_layout, parent, false));
    }

    class WalletViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.start_temp)
        TextView startTemp;
        @BindView(R.id.end_temp)
        TextView endTemp;
        @BindView(R.id.balance_view)
        TextView balance;


        public WalletViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // The cast throws ClassCastException if getItems holds anything other than a
            // WalletBalanceInfoBean at this position.
            WalletBalanceInfoBean bean = (WalletBalanceInfoBean) getItems().get(position);
            startTemp.setText(bean.getStartTemp());
            endTemp.setText(bean.getEndTemp());
            balance.setText(bean.getAmountStr());
        }
    }
}
