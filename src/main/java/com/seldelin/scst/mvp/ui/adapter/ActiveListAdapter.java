/*
 * Renders a list of activities. createDataViewHolder supplies data rows, and bindDataItem passes
 * the data position to ViewHolder.bind. bind reads an ActiveListBean from getItems() and fills the
 * title, participant limit, joined count, view count, date, cover, and a state tag derived from
 * the start and end times. Row taps go to the OnItemClickListener given to the constructor,
 * together with the position and bean; when that listener is null, taps do nothing.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.ActiveListBean;

import app.jump.ActiveStatus;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.StringUtils;

public class ActiveListAdapter extends BaseHeaderFooterAdapter {

    /**
     * May be null; dispatchClick checks it before each call.
     */
    private OnItemClickListener itemClickListener;
    public ActiveListAdapter(Context context, OnItemClickListener listener) {
        super(context);
        itemClickListener=listener;
    }

    @Override
    protected void bindDataItem(int realPosition, RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.bind(realPosition);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parentView, int viewType) {
        // Inflated without attaching; the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.activity_active_item_layout,parentView,false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.tag_image_view)
        ImageView tagImageView;
        @BindView(R.id.text_view)
        TextView contentView;
        @BindView(R.id.have_count_view)
        TextView haveCountView;
        @BindView(R.id.all_count_view)
        TextView allCountView;
        @BindView(R.id.temp_view)
        TextView tempView;
        @BindView(R.id.count_view)
        TextView seeCountView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(int position){
            final ActiveListBean bean= (ActiveListBean) getItems().get(position);
            contentView.setText(bean.getTitle());
            // A limit of 0 shows the "unlimited" text; any other value shows the number with the
            // person unit, e.g. 30 becomes "30人".
            allCountView.setText((bean.getLimits()==0?"人数不限":(bean.getLimits()+"人")));
            // The joined count is shown as a plain number, while the click count is formatted
            // through StringUtils.formatCount.
            haveCountView.setText(String.valueOf(bean.getActRecordNum()));
            seeCountView.setText(StringUtils.formatCount(bean.getClicks()));
            tempView.setText(DateUtils.formatDate(bean.getCreateTime()));
            ImageLoader.loadDefaultImage(imageView, bean.getCover());
            ActiveStatus status= ActiveStatus.getActiveStatusEnum(bean.getStart(),bean.getEnd());
            // The state picks both the tag image and the joined-count color: not started uses
            // text_title, while ongoing and ended both use text_blue.
            switch (status){
                case ACTIVE_NOT_START:
                    tagImageView.setImageResource(R.mipmap.activity_ic_state_notstart_show);
                    haveCountView.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.text_title));
                    break;
                case ACTIVE_GOING:
                    tagImageView.setImageResource(R.mipmap.activity_ic_state_ongoing_show);
                    haveCountView.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.text_blue));
                    break;
                case ACTIVE_END:
                    tagImageView.setImageResource(R.mipmap.activity_ic_state_end_show);
                    haveCountView.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.text_blue));
                    break;
            }
            // Reset on every bind so a recycled view reports its current position and bean.
            itemView.setOnClickListener((View v)->{
                dispatchClick(position,bean,v);
            });
        }

        /**
         * The position passed on is the one captured when the row was bound.
         */
        private void dispatchClick(int position,ActiveListBean bean,View view){
            if(itemClickListener!=null){
                itemClickListener.onItemClick(position,bean);
            }
        }
    }

    /**
     * Generic in the item type; this adapter uses it raw and passes an ActiveListBean.
     */
    public interface OnItemClickListener<T>{
        void onItemClick(int position , T bean);
    }
}
