/*
 * Lists a user's coupons of one status in a BaseHeaderFooterAdapter, which calls
 * createDataViewHolder for data rows and bindDataItem to fill them. bind reads a CouponBean from
 * getItems() at the row's position and fills the icon and texts. It shows or hides the detail
 * according to the bean's extend flag and styles the ticket by the status fixed at construction. A
 * tap on the left area flips that flag and redraws the row, and a tap on the scan entry passes the
 * position and item to the listener.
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
import com.seldelin.scst.mvp.bean.CouponBean;
import com.seldelin.scst.widget.HomeBannerView;

import app.util.ImageLoader;

/**
 * Function: 优惠券列表的适配器，status 为 0 时未使用，1 时已使用，其他为已过期
 */

public class FragmentCouponItemAdapter extends BaseHeaderFooterAdapter {

    /**
     * May be null; the scan click checks it before use.
     */
    private HomeBannerView.OnBannerClickListener clickListener;
    /**
     * Fixed for the adapter's lifetime, so every row shares one background and tag.
     */
    private int status;

    public FragmentCouponItemAdapter(Context context, int status, HomeBannerView.OnBannerClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        this.status = status;
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder viewHolder) {
        ((ViewHolder)viewHolder).bind(position);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coupon_fragment_layout, viewGroup, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bg_image_view)
        ImageView bgImageView;
        @BindView(R.id.left_layout)
        View leftLayout;
        @BindView(R.id.tag_image_view)
        ImageView tagImageView;
        @BindView(R.id.opt_image_view)
        ImageView optImageView;
        @BindView(R.id.to_scan_view)
        View toScanView;
        @BindView(R.id.icon_image_view)
        ImageView iconImageView;
        @BindView(R.id.amount_text_view)
        TextView amountView;
        @BindView(R.id.condition_text_view)
        TextView conditionView;
        @BindView(R.id.limit_text_view)
        TextView limitView;
        @BindView(R.id.time_text_view)
        TextView timeView;
        @BindView(R.id.detail_text_view)
        TextView detailView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(final int position) {
            // position indexes getItems() directly, and the element must be a CouponBean or the
            // cast throws.
            final CouponBean bean = (CouponBean) getItems().get(position);
            ImageLoader.loadDefaultImage(iconImageView, bean.getIcon());
            amountView.setText(bean.getAmount());
            conditionView.setText(bean.getCondition());
            limitView.setText(bean.getTicketName());
            timeView.setText(bean.getTemp());
            detailView.setText(bean.getDetail());

            // Both branches set the visibility and the icon, so a recycled holder never shows the
            // previous bean's expanded state.
            if (bean.isExtend()) {
                detailView.setVisibility(View.VISIBLE);
                optImageView.setImageResource(R.mipmap.ic_shouqi);
            } else {
                detailView.setVisibility(View.GONE);
                optImageView.setImageResource(R.mipmap.ic_zhankai);
            }
            // Status 0 gives a red ticket with no tag. Status 1 gives a gray ticket with the used
            // tag, and any other value, such as 2, gives a gray ticket with the overdue tag.
            if (status == 0) {
                bgImageView.setImageResource(R.mipmap.bg_ticket_red);
                tagImageView.setVisibility(View.GONE);
            } else {
                bgImageView.setImageResource(R.mipmap.bg_ticket_gray);
                tagImageView.setVisibility(View.VISIBLE);
                tagImageView.setImageResource(status == 1 ? R.mipmap.tag_use : R.mipmap.tag_overdue);
            }

            // The toggle is attached even when the detail text is empty. The flip changes only the
            // bean, and notifyItemChanged rebinds the row so the new state appears.
            leftLayout.setOnClickListener(v -> {
                bean.setExtend(!bean.isExtend());
                notifyItemChanged(position);
            });
            // The reported item is whatever sits at the position captured at bind time.
            toScanView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(position, getItems().get(position));
                }
            });
        }
    }
}
