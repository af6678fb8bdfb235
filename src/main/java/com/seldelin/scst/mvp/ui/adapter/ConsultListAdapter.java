/*
 * Lists Consult entries in a RecyclerView as one of BaseHeaderFooterAdapter's data rows, using its
 * items list and context fields. createDataViewHolder inflates item_consult_layout into a Holder.
 * bindDataItem fills it with org name, title, last message, a short date and an unread marker. A
 * tap forwards the position to the listener and marks the entry read in place.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.consult.Consult;

import app.util.DateUtils;

public class ConsultListAdapter extends BaseHeaderFooterAdapter {
    OnConsultClickListener listener;

    public interface OnConsultClickListener {
        void onItemClick(int position);
    }

    public ConsultListAdapter(Context context) {
        super(context);
    }

    /**
     * Nothing happens without a listener, so the read state only changes when one is set. The dot
     * is hidden directly rather than by rebinding the row.
     */
    private void handleItemClick(int position, Consult consult, Holder holder, View view) {
        if (listener != null) {
            listener.onItemClick(position);
            consult.setReadStatus(true);
            holder.ivReadState.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindDataItem(final int position, RecyclerView.ViewHolder holder) {
        // Each entry in items is cast to Consult, so the list must hold only Consult objects at
        // data positions.
        Consult consult = (Consult) items.get(position);
        Holder holderItem = (Holder) holder;
        // The lambda captures the position and Consult of this bind; a rebind replaces it with
        // current values.
        holderItem.itemView.setOnClickListener(view -> {
            handleItemClick(position, consult, holderItem, view);
        });
        holderItem.tvTitle.setText(consult.getOrgName());
        holderItem.tvTheme.setText(consult.getTitle());
        // Both branches set visibility because recycled rows may still show the previous entry's
        // state.
        if (!consult.isReadStatus()) {
            holderItem.ivReadState.setVisibility(View.VISIBLE);
        } else {
            holderItem.ivReadState.setVisibility(View.GONE);
        }
        holderItem.tvContent.setText(consult.getLastMsg());
        holderItem.tvDate.setText(DateUtils.formatShortDateTime(consult.getCreateTime()));
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_consult_layout, parent, false);
        return new Holder(view);
    }

    public void setOnItemClickListener(OnConsultClickListener clickListener) {
        this.listener = clickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_theme)
        TextView tvTheme;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_file)
        ImageView ivFile;
        @BindView(R.id.iv_read_state)
        ImageView ivReadState;

        public Holder(View itemView) {
            super(itemView);
            // ButterKnife.bind assigns all six fields through the Holder's binding class before
            // any bind uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
