/*
 * Lists the people signed up for an activity, each shown as an avatar and a name. bindDataItem
 * forwards the data position to ViewHolder.bind, which reads an ActiveSignPersonBean from
 * getItems(). Tapping the avatar opens PicDetailActivity for that person's icon URL.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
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
import com.seldelin.scst.mvp.bean.ActiveSignPersonBean;
import com.seldelin.scst.mvp.ui.user.PicDetailActivity;

import app.util.AppUiUtils;
import app.util.ImageLoader;

public class ActiveSignListAdapter extends BaseHeaderFooterAdapter {
    public ActiveSignListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataItem(int realPosition, RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.bind(realPosition);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parentView, int viewType) {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row.
        View rootView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_active_sgin_list_view,parentView,false);
        return new ViewHolder(rootView);
    }

    class ViewHolder  extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.text_view)
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void bind(int position){
            // The cast requires the items list to hold ActiveSignPersonBean objects.
            final ActiveSignPersonBean bean= (ActiveSignPersonBean) getItems().get(position);
            ImageLoader.loadImage(imageView,bean.getIcon(), R.mipmap.icon_head_pic);
            textView.setText(bean.getName());
            // Only the avatar is clickable, not the whole row; the listener is reset on each bind
            // so it uses the current bean.
            imageView.setOnClickListener((View v)->{
                openPicDetail(bean,v);
            });
        }

        private void openPicDetail(ActiveSignPersonBean bean, View view) {
            Bundle bundle = new Bundle();
            // The same icon URL loaded into the avatar is passed under the key "img_url".
            bundle.putString("img_url", bean.getIcon());
            AppUiUtils.startActivityWithBundle(view.getContext(), PicDetailActivity.class, bundle);
        }
    }
}
