/*
 * Feeds a RecyclerView with the messages of one ConsultDetailItem list, showing each as a row on
 * one side or the other. getItemViewType maps a bean's from value to type 6 or 7.
 * onCreateViewHolder inflates the matching layout into a MyHolder or OTherHolder, and
 * onBindViewHolder fills it. That row shows either an image, which opens PicDetailActivity when
 * tapped, or the text content. The list is set or extended through setItems and prependItems,
 * which do not notify the view, so callers must.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.consult.ConsultDetailItem;
import com.seldelin.scst.mvp.ui.user.PicDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUiUtils;
import app.util.DateUtils;
import app.util.ImageLoader;

public class ConsultDetailItemListAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, but setItems may store the caller's own list or null. prependItems then
     * inserts into that same list object.
     */
    private List<ConsultDetailItem.ListBean> items = new ArrayList<>();
    /**
     * Stored by setOnItemClickListener; OnDetailItemClickListener declares no methods.
     */
    OnDetailItemClickListener listener;

    private Context context;

    public interface OnDetailItemClickListener {
    }


    public ConsultDetailItemListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ConsultDetailItem.ListBean> items) {
        this.items = items;
    }

    /**
     * Null or empty input is ignored. Otherwise the new items go in front, so the current list [c,
     * d] plus [a, b] becomes [a, b, c, d]. With no current list the argument is adopted as it is.
     */
    public void prependItems(List<ConsultDetailItem.ListBean> items) {
        if (items != null && !items.isEmpty()) {
            if (this.items == null) {
                this.items = items;
            } else {
                this.items.addAll(0, items);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // from 1 gives type 6 (MyHolder) and from 2 gives type 7 (OTherHolder); any other value
        // gives 0. For example, from 3 yields 0, which onCreateViewHolder turns into an empty
        // placeholder row.
        if (items == null) {
            return 0;
        }
        ConsultDetailItem.ListBean listBean = items.get(position);
        if (listBean.getFrom() == 1) {
            return 6;
        } else if (listBean.getFrom() == 2) {
            return 7;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is derived again from position, so the cast below matches what
        // onCreateViewHolder built for this type.
        int itemViewType = getItemViewType(position);
        final ConsultDetailItem.ListBean listBean = items.get(position);
        if (itemViewType == 6) {
            MyHolder myHolder = (MyHolder) holder;
            // Holders are recycled, so both visibilities are set on every bind. A row keeps no
            // leftover image or text from an earlier message.
            if (!TextUtils.isEmpty(listBean.getImg())) {
                myHolder.imageView.setVisibility(View.VISIBLE);
                myHolder.tvContent.setVisibility(View.GONE);
                ImageLoader.loadDefaultImage(myHolder.imageView, listBean.getImg());
            } else {
                myHolder.imageView.setVisibility(View.GONE);
                myHolder.tvContent.setVisibility(View.VISIBLE);
                myHolder.tvContent.setText(listBean.getContent());
            }
            // Rows of type 6 show the user name; type 7 rows below show the org name instead.
            myHolder.tvName.setText(listBean.getUserName());
            myHolder.tvDate.setText(DateUtils.formatDateTime(listBean.getCreateTime()));
            // A new listener is set on each bind so it captures this position's bean, not the bean
            // of a row the holder showed before.
            myHolder.imageView.setOnClickListener(v -> {
                openMyImage(listBean,v);
            });
        } else if (itemViewType == 7) {
            OTherHolder myHolder = (OTherHolder) holder;
            if (!TextUtils.isEmpty(listBean.getImg())) {
                myHolder.imageView.setVisibility(View.VISIBLE);
                myHolder.tvContent.setVisibility(View.GONE);
                ImageLoader.loadDefaultImage(myHolder.imageView, listBean.getImg());
            } else {
                myHolder.imageView.setVisibility(View.GONE);
                myHolder.tvContent.setVisibility(View.VISIBLE);
                myHolder.tvContent.setText(listBean.getContent());
            }
            myHolder.tvName.setText(listBean.getOrgName());
            myHolder.tvDate.setText(DateUtils.formatDateTime(listBean.getCreateTime()));
            myHolder.imageView.setOnClickListener(v -> {
                openOtherImage(listBean,v);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Types 6 and 7 get their own layouts. Anything else gets a bare View, which
        // onBindViewHolder leaves unfilled.
        if (i == 6) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_consult_my_layout, viewGroup, false);
            return new MyHolder(view);
        } else if (i == 7) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_consult_other_layout, viewGroup, false);
            return new OTherHolder(view);
        }
        return new RecyclerView.ViewHolder(new View(viewGroup.getContext())) {
        };
    }

    public void setOnItemClickListener(OnDetailItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 查看大图
     */
    private static void openMyImage(ConsultDetailItem.ListBean listBean, View view) {
        // The image URL goes under the key "img_url", and the view's own context starts the
        // activity.
        Bundle bundle = new Bundle();
        bundle.putString("img_url", listBean.getImg());
        AppUiUtils.startActivityWithBundle(view.getContext(), PicDetailActivity.class, bundle);
    }

    /**
     * Same steps as openMyImage; it is kept separate for rows of type 7.
     */
    private static void openOtherImage(ConsultDetailItem.ListBean listBean, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("img_url", listBean.getImg());
        AppUiUtils.startActivityWithBundle(view.getContext(), PicDetailActivity.class, bundle);
    }

    /**
     * Fields are package-private so the binding class in this package can assign them directly.
     */
    class SendHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_theme)
        TextView tvTheme;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_org)
        TextView tvOrg;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.tv_pic_name)
        TextView tvPicName;
        @BindView(R.id.tv_pic_size)
        TextView tvPicSize;
        @BindView(R.id.ll_pic)
        LinearLayout llPic;

        protected SendHolder() {
            super(null);
        }
    }

    /**
     * Holds seven views bound by its binding class; like SendHolder it is not built by
     * onCreateViewHolder.
     */
    class ReceiveHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_pic_title)
        TextView tvPicTitle;
        @BindView(R.id.tv_pic_size)
        TextView tvPicSize;
        @BindView(R.id.ll_pic)
        LinearLayout llPic;


        protected ReceiveHolder() {
            super(null);
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_img)
        ImageView imageView;

        /**
         * ButterKnife.bind fills all four fields here, so they are set before onBindViewHolder
         * first reads them.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class OTherHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_img)
        ImageView imageView;

        /**
         * Binding in the constructor gives every recycled OTherHolder its views once, not on each
         * bind.
         */
        public OTherHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
