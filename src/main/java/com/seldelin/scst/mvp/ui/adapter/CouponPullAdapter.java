/*
 * Shows claimable coupons in a list built on BaseHeaderFooterAdapter, which calls
 * createDataViewHolder for data rows and bindDataItem to fill them. Each row inflates the shared
 * coupon item layout. bind then reads a CouponBean from getItems() at the given position and sets
 * its icon, texts, claim button and expandable detail. Tapping the left area flips the bean's
 * extend flag and asks for that row to be redrawn. Tapping the button passes the position and item
 * to the OnBannerClickListener given at construction.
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
import app.util.StringUtils;

public class CouponPullAdapter extends BaseHeaderFooterAdapter {

    /**
     * May be null; the button click checks it before use.
     */
    private HomeBannerView.OnBannerClickListener clickListener;

    public CouponPullAdapter(Context context, HomeBannerView.OnBannerClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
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
        @BindView(R.id.pull_text_view)
        TextView pullView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These settings are the same for every row of this adapter, so they are made once per
            // holder rather than on each bind: the scan entry is hidden, the claim button is shown
            // and the red background is set.
            toScanView.setVisibility(View.GONE);
            pullView.setVisibility(View.VISIBLE);
            bgImageView.setImageResource(R.mipmap.bg_ticket_red_1);
        }

        void bind(final int position) {
            // position is used directly as an index into getItems(). The element must be a
            // CouponBean or the cast throws.
            final CouponBean bean = (CouponBean) getItems().get(position);
            ImageLoader.loadDefaultImage(iconImageView, bean.getIcon());
            amountView.setText(bean.getAmount());
            conditionView.setText(bean.getCondition());
            limitView.setText(bean.getTicketName());
            timeView.setText(bean.getTemp());
            // An owned coupon gets a white "use now" button and an unowned one a blue "claim now"
            // button. Both branches set text, color and background, so a recycled row keeps
            // nothing from its previous coupon.
            if (bean.isHave()) {
                pullView.setText("立即使用");
                pullView.setTextColor(pullView.getResources().getColor(R.color.colorWhite));
                pullView.setBackgroundResource(R.drawable.shape_btn_border_white);
            } else {
                pullView.setText("立即领取");
                pullView.setTextColor(pullView.getResources().getColor(R.color.text_blue));
                pullView.setBackgroundResource(R.drawable.history_white_bg);
            }
            // With no detail text the arrow and detail are hidden and the click listener is
            // cleared. The clearing matters because a recycled holder may still carry a toggle
            // listener from an earlier bean.
            if (StringUtils.isEmpty(bean.getDetail())) {
                optImageView.setVisibility(View.GONE);
                detailView.setVisibility(View.GONE);
                leftLayout.setOnClickListener(null);
            } else {
                detailView.setText(bean.getDetail());
                optImageView.setVisibility(View.VISIBLE);
                if (bean.isExtend()) {
                    detailView.setVisibility(View.VISIBLE);
                    optImageView.setImageResource(R.mipmap.ic_shouqi);
                } else {
                    detailView.setVisibility(View.GONE);
                    optImageView.setImageResource(R.mipmap.ic_zhankai);
                }
                // The toggle changes only the bean's flag. notifyItemChanged makes the adapter
                // rebind this row, which then picks the detail visibility and arrow icon from the
                // new flag.
                leftLayout.setOnClickListener(v -> {
                    bean.setExtend(!bean.isExtend());
                    notifyItemChanged(position);
                });
            }

            // The click reports the position captured at bind time together with the item
            // currently at that index.
            pullView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(position, getItems().get(position));
                }
            });
        }
    }
}
