/*
 * Lists InvestigationBean entries in a list that can carry header and footer rows, marking each
 * with a state badge chosen from its status. bindDataItem hands off to the holder's bind, which
 * fills the title and start time, then switches on the status mapped through ActiveStatus. A
 * not-started entry shows its click count; an ongoing or ended one shows its sign-up count
 * instead, so only one of the two count views is visible. Row taps go to the optional listener
 * with the position and the item at that position.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.InvestigationBean;

import app.jump.ActiveStatus;

public class InvestigationListAdapter extends BaseHeaderFooterAdapter {
    /**
     * Optional; a null listener makes row taps do nothing.
     */
    private ItemClickListener listener;

    public InvestigationListAdapter(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.investigation_item_layout, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_image_view)
        ImageView tagView;
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.temp_view)
        TextView tempView;
        @BindView(R.id.count_view)
        TextView countView;
        @BindView(R.id.join_count_view)
        TextView joinView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onClick(int position, View view) {
            if (listener != null) {
                // The item is read from the shared list when the tap happens, not captured at bind
                // time, so it is whatever sits at that position then.
                listener.onItemClick(position, getItems().get(position));
            }
        }

        public void bind(int position) {
            InvestigationBean bean = (InvestigationBean) getItems().get(position);
            titleView.setText(bean.getTitle());
            tempView.setText(bean.getStartTime());

            // getActiveStatusEnum turns the raw status into the enum the cases use. Each case sets
            // the badge image and both count views' visibility, because a recycled holder may
            // still show the other state's layout.
            switch (ActiveStatus.getActiveStatusEnum(bean.getStatus())) {
                case ACTIVE_NOT_START:
                    // 未开始 浏览
                    tagView.setImageResource(R.mipmap.activity_ic_state_notstart_show);
                    // With 12 clicks, %d writes 12 in front of the label's fixed suffix, and
                    // joinView is hidden.
                    countView.setText(String.format("%d人浏览", bean.getClicks()));
                    countView.setVisibility(View.VISIBLE);
                    joinView.setVisibility(View.GONE);
                    break;
                case ACTIVE_GOING:
                    // 进行中 报名
                    tagView.setImageResource(R.mipmap.activity_ic_state_ongoing_show);
                    // The ongoing and ended cases show the same sign-up count and differ only in
                    // the badge image.
                    joinView.setText(String.format("%d人参与", bean.getSignNumber()));
                    countView.setVisibility(View.GONE);
                    joinView.setVisibility(View.VISIBLE);
                    break;
                case ACTIVE_END:
                    // 已结束 参与
                    tagView.setImageResource(R.mipmap.activity_ic_state_end_show);
                    joinView.setText(String.format("%d人参与", bean.getSignNumber()));
                    countView.setVisibility(View.GONE);
                    joinView.setVisibility(View.VISIBLE);
                    break;
            }
            // Only the position is captured; onClick fetches the item afresh.
            itemView.setOnClickListener(view -> onClick(position, view));
        }
    }

    /**
     * Declares a single callback; the item passed is the list entry at the tapped position.
     */
    public interface ItemClickListener<T> {
        void onItemClick(int position, T item);
    }
}
