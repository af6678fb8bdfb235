/*
 * Lists OrderList channels, each as an icon and a name, and opens the channel's web page in
 * WebActivity when the name is tapped. bindDataItem reads the OrderList at the given position from
 * the shared item list and loads the icon with ic_img_load as the loader's placeholder.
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
import com.seldelin.scst.mvp.bean.OrderList;
import com.seldelin.scst.mvp.ui.web.WebActivity;

import app.util.AppUiUtils;
import app.util.ImageLoader;

public class OrderTypeListAdapter extends BaseHeaderFooterAdapter {

    public OrderTypeListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        HistoryHolder mHolder = (HistoryHolder) holder;
        OrderList order = (OrderList) items.get(position);
        ImageLoader.loadImage(mHolder.ivFlag, order.getImg(), R.mipmap.ic_img_load);
        // Only the name view gets a listener; taps on the icon or elsewhere in the row start
        // nothing.
        mHolder.tvFlag.setOnClickListener(view -> openWebPage(order, view));
        mHolder.tvFlag.setText(order.getChannelName());
    }

    private void openWebPage(OrderList order, View view) {
        // The URL comes from the order captured by the lambda when the row was bound.
        AppUiUtils.startWebActivity(context, WebActivity.class, order.getGo_url());
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not the parent's, and does not attach to parent so
        // RecyclerView can add the view itself.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.list_item_order_list, parent, false);
        return new HistoryHolder(v);
    }

    class HistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivFlag;
        @BindView(R.id.tv_title)
        TextView tvFlag;

        public HistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
