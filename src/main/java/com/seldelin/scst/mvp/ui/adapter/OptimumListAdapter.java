/*
 * Lists optimum entries through the header/footer base adapter, each with an image, title, start
 * time, a status tag and a counter. bind reads the Optimum at a position and maps its status to
 * the tag, the icon and the counter text. It also sets a row click that decides whether to open
 * OptimumDetailActivity. Opening is checked twice, first against the logged-in user's source from
 * Session and then against the item's isAsSign flag. If either check fails, a toast is shown
 * instead.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Optimum;
import com.seldelin.scst.mvp.ui.optimum.OptimumDetailActivity;

import app.util.ImageLoader;
import app.util.Session;
import app.util.ToastHelper;

public class OptimumListAdapter extends BaseHeaderFooterAdapter {
    public OptimumListAdapter(Context context) {
        super(context);
    }

    class OptimumViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView startTimeView;
        ImageView tagImageView;
        TextView countView;
        ImageView stateIconView;

        public OptimumViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image_view);
            tagImageView = view.findViewById(R.id.tag_image_view);
            titleView = view.findViewById(R.id.text_view);
            startTimeView = view.findViewById(R.id.temp_view);
            countView = view.findViewById(R.id.count_view);
            stateIconView= view.findViewById(R.id.iv_number);
        }

        private void openOptimum(Optimum data,View v) {
            // Users with source 2 are refused before the item is checked, so for them no row
            // opens, whatever isAsSign says.
            if (Session.getUser().getSource()==2){
                ToastHelper.showToast("您没有参与权限");
            }else {
                if (data.isAsSign()) {
                    // Opens the detail screen from the adapter's context, with the item id under
                    // "id".
                    Intent intent = new Intent(context, OptimumDetailActivity.class);
                    intent.putExtra("id", data.getId());
                    context.startActivity(intent);
                } else {
                    ToastHelper.showToast("您没有参与权限，点击筛选查看能参与的");
                }
            }
        }


        void bind(int position) {
            Optimum data = (Optimum) getItems().get(position);
            ImageLoader.loadImage(imageView, data.getImg(), R.mipmap.ic_img_load);
            titleView.setText(data.getTitle());
            startTimeView.setText(data.getStartTime());
            // Made visible first because a recycled row may have had the tag and icon hidden by the
            // final branch.
            tagImageView.setVisibility(View.VISIBLE);
            stateIconView.setVisibility(View.VISIBLE);
            // Status 2 shows the view icon and counts views from clicks. Statuses 3 and 4 count
            // participants from signNumber and differ only in the tag image; for example, status 3
            // with signNumber 12 shows "12人参与". Any other status hides both icons and clears the
            // counter.
            if (data.getStatus() == 2) {
                stateIconView.setImageResource(R.mipmap.ic_news_view);
                countView.setText(String.format("浏览%d次", data.getClicks()));
                tagImageView.setImageResource(R.mipmap.activity_ic_state_notstart_show);
            } else if (data.getStatus() == 4) {
                stateIconView.setImageResource(R.mipmap.ic_participation);
                countView.setText(String.format("%d人参与", data.getSignNumber()));
                tagImageView.setImageResource(R.mipmap.activity_ic_state_end_show);
            } else if (data.getStatus() == 3) {
                stateIconView.setImageResource(R.mipmap.ic_participation);
                countView.setText(String.format("%d人参与", data.getSignNumber()));
                tagImageView.setImageResource(R.mipmap.activity_ic_state_ongoing_show);
            } else {
                tagImageView.setVisibility(View.GONE);
                stateIconView.setVisibility(View.GONE);
                countView.setText("");
            }
            // Replaced on every bind, so the click acts on the item now shown.
            itemView.setOnClickListener((v) -> {
                openOptimum(data,v);
            });
        }
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        ((OptimumViewHolder) holder).bind(position);
    }

    /**
     * The view is inflated without attaching it to the parent; the RecyclerView attaches it
     * itself.
     */
    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new OptimumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_optimumlist_select, parent, false));
    }
}
