/*
 * Lists WalletRecordBean rows that can expand to show their sub-records. Each holder owns a nested
 * RecyclerView driven by its own WalletRecordItemAdapter. bind fills the row and, when the bean is
 * open and has sub-records, hands those records to the child adapter. Tapping the amount area
 * flips the bean's open flag, and notifyItemChanged makes the row bind again in its new state.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.WalletRecordBean;

import app.util.ListUtils;

public class WalletRecordAdapter extends BaseHeaderFooterAdapter {

    public WalletRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        ((WalletViewHolder) holder).bind(position);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new WalletViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_record_layout, parent, false));
    }

    class WalletViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView iconView;
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.temp_view)
        TextView tempView;
        @BindView(R.id.amount_layout)
        View amountLayout;
        @BindView(R.id.amount_view)
        TextView amountView;
        @BindView(R.id.amount_tag)
        ImageView amountTag;
        @BindView(R.id.child_layout)
        View childLayout;
        @BindView(R.id.child_recycle)
        RecyclerView childRecycleView;

        private WalletRecordItemAdapter childAdapter;

        public WalletViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The child list's layout manager and adapter are created once per holder. Later binds
            // only swap the child items, so nothing is rebuilt when a holder is recycled.
            childRecycleView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            childAdapter = new WalletRecordItemAdapter(itemView.getContext());
            childRecycleView.setAdapter(childAdapter);
        }

        public void bind(final int position) {
            final WalletRecordBean bean = (WalletRecordBean) getItems().get(position);
            titleView.setText(bean.getTitle());
            tempView.setText(bean.getTemp());
            amountView.setText(bean.getAmount());
            // The amount is colored btn_text_color for recharges and colorGray3 otherwise.
            amountView.setTextColor(amountView.getResources().getColor(bean.isRecharge() ? R.color.btn_text_color : R.color.colorGray3));
            // A record with no sub-records shows no arrow and no child list. Its tap handler also
            // does nothing.
            if (ListUtils.isEmpty(bean.getRecordList())) {
                amountTag.setVisibility(View.GONE);
                childLayout.setVisibility(View.GONE);
            } else {
                amountTag.setVisibility(View.VISIBLE);
                // An open record shows welfare_ic_shang and the filled child list. A closed one
                // shows welfare_ic_xia and hides the list.
                if (bean.isOpen()) {
                    amountTag.setImageResource(R.mipmap.welfare_ic_shang);
                    childLayout.setVisibility(View.VISIBLE);
                    childAdapter.setItems(bean.getRecordList());
                    // The child adapter is told its whole data set changed, because the items were
                    // replaced wholesale.
                    childAdapter.notifyDataSetChanged();
                } else {
                    amountTag.setImageResource(R.mipmap.welfare_ic_xia);
                    childLayout.setVisibility(View.GONE);
                }
            }
            // The position captured here is the one passed back to notifyItemChanged when the row
            // is tapped.
            amountLayout.setOnClickListener(v -> onToggleClick(bean, position, v));
        }

        private void onToggleClick(WalletRecordBean bean, int position, View view) {
            if (ListUtils.isNotEmpty(bean.getRecordList())) {
                // The open flag lives on the bean rather than the holder, so the expanded state
                // survives recycling. The rebind then reads the new value.
                bean.setOpen(!bean.isOpen());
                notifyItemChanged(position);
            }
        }
    }
}
