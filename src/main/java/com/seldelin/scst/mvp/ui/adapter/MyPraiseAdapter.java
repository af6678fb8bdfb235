/*
 * Lists the user's likes through the header/footer base adapter, each with an image, title, like
 * time and section label. bind looks up a PraiseBean by position and picks the label from its mod
 * and type fields. It also sets a root-view click that forwards mod and mid to the
 * OnPraiseClickListener. The listener field starts null and is only assigned through setListener.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.MyPraiseBean;

import app.util.ImageLoader;
import app.util.TimestampUtils;

public class MyPraiseAdapter extends BaseHeaderFooterAdapter {
    /**
     * Receives (mod, mid) when a row is clicked. It must be set before a row with mod 1, 3, 4 or 5
     * is tapped.
     */
    private OnPraiseClickListener listener;

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new PraiseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_praise_list, parent, false));
    }

    class PraiseViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView headView;
        TextView contentView;
        TextView timeView;
        ConstraintLayout rootView;

        public PraiseViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            headView = itemView.findViewById(R.id.tv_head);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
            rootView = itemView.findViewById(R.id.root);
        }

        /**
         * Forwards only mods 1, 3, 4 and 5, each passing the mod itself as the listener's type
         * argument. For example, mod 4 with mid 17 calls onPraiseClick(4, 17). Any other mod makes
         * the tap do nothing.
         */
        private void dispatchClick(MyPraiseBean.PraiseBean data, View v) {
            if (data.getMod() == 1) {
                listener.onPraiseClick(1, data.getMid());
            } else if (data.getMod() == 3) {
                listener.onPraiseClick(3, data.getMid());
            } else if (data.getMod() == 4) {
                listener.onPraiseClick(4, data.getMid());
            } else if (data.getMod() == 5) {
                listener.onPraiseClick(5, data.getMid());
            }
        }

        public void bind(int position) {
            MyPraiseBean.PraiseBean data = (MyPraiseBean.PraiseBean) getItems().get(position);
            ImageLoader.loadDefaultImage(imageView, data.getImage());
            contentView.setText(data.getTitle());
            // The timestamp is concatenated into a string before formatting, and the result is
            // prefixed with "点赞时间：".
            timeView.setText("点赞时间：" + TimestampUtils.formatTimestamp(data.getCreateAt() + ""));
            // Labels are chosen first by mod, then by type within that mod. Only mod 3 ignores
            // type. A pair not listed here leaves headView empty.
            headView.setText("");
            // Example: mod 4 with type 2 gives "先进集体：". Mod 4 with type 3 matches no inner branch
            // and keeps the empty text set just above.
            if (data.getMod() == 1) {
                if (data.getType() == 1) {
                    headView.setText("宝宝天地：");
                } else if (data.getType() == 2) {
                    headView.setText("个人风采：");
                } else if (data.getType() == 3) {
                    headView.setText("文学艺术：");
                }
            } else if (data.getMod() == 3) {
                headView.setText("话题广场：");
            } else if (data.getMod() == 4) {
                if (data.getType() == 1) {
                    headView.setText("先进个人：");
                } else if (data.getType() == 2) {
                    headView.setText("先进集体：");
                }
            } else if (data.getMod() == 5) {
                if (data.getType() == 1) {
                    headView.setText("热点资讯：");
                } else if (data.getType() == 3) {
                    headView.setText("精准扶贫：");
                } else if (data.getType() == 4) {
                    headView.setText("工会风采：");
                } else if (data.getType() == 5) {
                    headView.setText("模范人物：");
                } else if (data.getType() == 6) {
                    headView.setText("素质提升：");
                } else if (data.getType() == 7) {
                    headView.setText("关爱职工：");
                } else if (data.getType() == 8) {
                    headView.setText("技术比武：");
                } else if (data.getType() == 9) {
                    headView.setText("劳动竞赛：");
                }
            }
            // A new listener is set on every bind and captures this item, so a recycled row opens
            // the item it now shows.
            rootView.setOnClickListener((v) -> dispatchClick(data, v));
        }
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        ((PraiseViewHolder) holder).bind(position);
    }

    public MyPraiseAdapter(Context context) {
        super(context);
    }

    public void setListener(OnPraiseClickListener listener) {
        this.listener = listener;
    }

    /**
     * Row-tap callback: type carries the item's mod and id carries its mid.
     */
    public interface OnPraiseClickListener {
        void onPraiseClick(int type, int id);

    }
}
