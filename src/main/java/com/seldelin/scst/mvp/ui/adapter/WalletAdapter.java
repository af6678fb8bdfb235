/*
 * Shows a list of WalletInfoBean items with two row layouts. getDataItemType gives position 0 type
 * 100 and every other position type 101. createDataViewHolder inflates the common or regular
 * layout for that type, and bindDataItem casts the holder to match before calling its bind. Each
 * holder's bind reads the bean at its position from getItems, fills text, visibility and image,
 * then attaches click listeners. Those listeners open WebActivity with a URL, or
 * WalletBalanceInfoActivity with the bean's id and type. The type check in createDataViewHolder
 * and the one in bindDataItem must stay in sync, or the casts fail.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.WalletInfoBean;
import com.seldelin.scst.mvp.ui.wallet.WalletBalanceInfoActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;

import app.util.AppUiUtils;
import app.util.ImageLoader;
import app.util.StringUtils;

public class WalletAdapter extends BaseHeaderFooterAdapter {
    public WalletAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Type 100 gets the common layout; any other value gets the regular one.
        if (viewType == 100) {
            return new WalletCommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_common_layout, parent, false));
        }
        return new WalletViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_layout, parent, false));
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        // The holder was created from the same type value, so this cast matches what
        // createDataViewHolder built. For example, position 0 gives type 100 and a
        // WalletCommonViewHolder.
        if (getItemViewType(position) == 100) {
            ((WalletCommonViewHolder) holder).bind(position);
        } else {
            ((WalletViewHolder) holder).bind(position);
        }
    }

    // The first item uses the common wallet layout, all others the regular one.
    @Override
    public int getDataItemType(int position) {
        return position == 0 ? 100 : 101;
    }

    /**
     * Row holder for positions after the first, with an image, an attention marker and up to three
     * option links.
     */
    class WalletViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.welfare_title)
        TextView title;
        @BindView(R.id.welfare_balance)
        TextView balance;
        @BindView(R.id.welfare_valid_temp)
        TextView validTemp;
        @BindView(R.id.welfare_attention)
        ImageView attention;
        @BindView(R.id.welfare_img_iv)
        ImageView bgImg;
        @BindView(R.id.welfare_opt_layout)
        View optLayout;
        @BindView(R.id.welfare_opt_buss)
        TextView optBuss;
        @BindView(R.id.opt_buss_line)
        TextView bussLine;
        @BindView(R.id.welfare_opt_online)
        TextView optOnline;
        @BindView(R.id.welfare_opt_info)
        TextView optInfo;

        public WalletViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The lambdas below capture this bean. They are set again on every bind, so a recycled
         * holder never opens the entry it showed before.
         */
        public void bind(final int position) {
            final WalletInfoBean bean = (WalletInfoBean) getItems().get(position);
            title.setText(bean.getTitle());
            balance.setText(bean.getAmount());
            validTemp.setText(bean.getValidTemp());
            // Visibility is set in both directions on every bind because RecyclerView reuses
            // holders. A state left over from an earlier row would otherwise stay on screen.
            attention.setVisibility(bean.isShowAttention() ? View.VISIBLE : View.GONE);
            // Common beans hide the whole option row. That hides optBuss and bussLine with it, so
            // their visibility is not updated in this branch.
            if (bean.isCommon()) {
                optLayout.setVisibility(View.GONE);
            } else {
                optLayout.setVisibility(View.VISIBLE);
                // The business link and its divider appear or disappear together, so the remaining
                // options stay evenly separated.
                if (bean.isShowBuss()) {
                    optBuss.setVisibility(View.VISIBLE);
                    bussLine.setVisibility(View.VISIBLE);
                } else {
                    optBuss.setVisibility(View.GONE);
                    bussLine.setVisibility(View.GONE);
                }
            }
            // The background comes from the bean's image address, with R.mipmap.welfare_img_gift
            // passed as the resource to ImageLoader.
            ImageLoader.loadImage(bgImg, bean.getBgImg(), R.mipmap.welfare_img_gift);
            optInfo.setOnClickListener(v -> onInfoClick(bean, v));
            optOnline.setOnClickListener(v -> openOnlineUrl(bean, v));
            optBuss.setOnClickListener(v -> openBussUrl(bean, v));
        }

        private void onInfoClick(WalletInfoBean bean, View view) {
            openBalanceInfo(view.getContext(), bean);
        }

        private void openBussUrl(WalletInfoBean bean, View view) {
            // Opens the business URL in WebActivity. Unlike the common holder's online link, there
            // is no empty check here.
            AppUiUtils.startWebActivity(view.getContext(), WebActivity.class, bean.getBussUrl());
        }

        private void openOnlineUrl(WalletInfoBean bean, View view) {
            AppUiUtils.startWebActivity(view.getContext(), WebActivity.class, bean.getOnLineUrl());
        }

        private void openBalanceInfo(Context context, WalletInfoBean bean) {
            // The balance screen receives the bean's id and type under the keys "id" and "type".
            Bundle bundle = new Bundle();
            bundle.putInt("id", bean.getId());
            bundle.putInt("type", bean.getType());
            AppUiUtils.startActivityWithBundle(context, WalletBalanceInfoActivity.class, bundle);
        }
    }

    /**
     * Row holder used only at position 0. It has fewer views and no option-row toggle.
     */
    class WalletCommonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.welfare_title)
        TextView title;
        @BindView(R.id.welfare_balance)
        TextView balance;
        @BindView(R.id.welfare_valid_temp)
        TextView temp;
        @BindView(R.id.welfare_opt_online)
        TextView optOnline;
        @BindView(R.id.welfare_opt_info)
        TextView optInfo;
        @BindView(R.id.line)
        TextView line;

        public WalletCommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            final WalletInfoBean bean = (WalletInfoBean) getItems().get(position);
            title.setText(bean.getTitle());
            balance.setText(bean.getAmount());
            temp.setText(bean.getValidTemp());
            // Without an online URL, the link and its divider become INVISIBLE rather than GONE.
            // They keep their space, so the info option does not shift position.
            if (StringUtils.isEmpty(bean.getOnLineUrl())) {
                optOnline.setVisibility(View.INVISIBLE);
                line.setVisibility(View.INVISIBLE);
            } else {
                optOnline.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
            optOnline.setOnClickListener(v -> openOnlineUrl(bean, v));
            optInfo.setOnClickListener(v -> onInfoClick(bean, v));
        }

        private void openOnlineUrl(WalletInfoBean bean, View view) {
            // An empty URL makes the click do nothing, so WebActivity is never started without an
            // address.
            if (StringUtils.isEmpty(bean.getOnLineUrl())) {
                return;
            }
            AppUiUtils.startWebActivity(view.getContext(), WebActivity.class, bean.getOnLineUrl());
        }

        private void onInfoClick(WalletInfoBean bean, View view) {
            openBalanceInfo(view.getContext(), bean);
        }

        private void openBalanceInfo(Context context, WalletInfoBean bean) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", bean.getId());
            bundle.putInt("type", bean.getType());
            AppUiUtils.startActivityWithBundle(context, WalletBalanceInfoActivity.class, bundle);
        }
    }
}
