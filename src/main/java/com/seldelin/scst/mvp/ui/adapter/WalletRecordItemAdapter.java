/*
 * Lists WalletRecordItemBean sub-records as plain rows. WalletRecordAdapter uses it for the nested
 * list inside each expanded record. createDataViewHolder ignores viewType and inflates one layout.
 * Each holder's bind writes the bean's title and amount and attaches no listeners.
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
import com.seldelin.scst.mvp.bean.WalletRecordItemBean;

public class WalletRecordItemAdapter extends BaseHeaderFooterAdapter {

    public WalletRecordItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        ((WalletViewHolder) holder).bind(position);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Every data row uses the same layout, which is why bindDataItem can cast without checking
        // the type.
        return new WalletViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_record_item_layout, parent, false));
    }

    class WalletViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.amount_view)
        TextView amountView;

        public WalletViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // Items come from setItems, which WalletRecordAdapter calls with a record's sub-list
            // before notifyDataSetChanged. The cast assumes every entry is a WalletRecordItemBean.
            final WalletRecordItemBean bean = (WalletRecordItemBean) getItems().get(position);
            titleView.setText(bean.getTitle());
            amountView.setText(bean.getAmount());
        }
    }
}
