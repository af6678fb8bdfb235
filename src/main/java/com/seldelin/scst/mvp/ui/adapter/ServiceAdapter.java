/*
 * Shows a list of service entry images through the header/footer base adapter and reports each tap
 * to a banner-click listener with its position and item. bind looks up a ServiceJumpBean by
 * position and sets a new click listener that captures that position.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.ServiceJumpBean;
import com.seldelin.scst.widget.HomeBannerView;

import app.util.ImageLoader;

public class ServiceAdapter extends BaseHeaderFooterAdapter {

    private HomeBannerView.OnBannerClickListener listener;

    public ServiceAdapter(Context context, HomeBannerView.OnBannerClickListener listener) {
        super(context);
        this.listener = listener;
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
        }

        void bind(int position) {
            ServiceJumpBean item = (ServiceJumpBean) getItems().get(position);
            ImageLoader.loadResourceImage(imageView, item.getImg(), item.getImg());
            // The position is captured at bind time and reused on click, so a tap reports whatever
            // item sits at that index in the current list.
            itemView.setOnClickListener((v) -> onItemClick(position, v));
        }

        private void onItemClick(int position, View v) {
            // The constructor accepts a null listener, in which case taps do nothing.
            if (listener != null) {
                listener.onItemClick(position, getItems().get(position));
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new ServiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_serve_layout, parent, false));
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        ((ServiceViewHolder)holder).bind(position);
    }
}
