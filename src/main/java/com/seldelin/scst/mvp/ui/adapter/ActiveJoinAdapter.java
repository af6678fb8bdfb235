/*
 * Shows the activities the user has joined. createDataViewHolder inflates one row layout, and
 * bindDataItem forwards the data position to ViewHolder.bind. bind reads an ActiveListBean from
 * getItems() and fills the cover, title, date, audit tag and cancel button. A tap on cancel passes
 * the bean id to the listener set through onCancleSignUp, so that listener must be registered
 * before rows can be tapped. A tap on the row opens ActiveInfoActivity with the same id, after a
 * login check.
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
import com.seldelin.scst.mvp.bean.ActiveListBean;
import com.seldelin.scst.mvp.ui.active.ActiveInfoActivity;

import app.jump.ActiveStatus;
import app.util.AppUiUtils;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.UserSession;

public class ActiveJoinAdapter extends BaseHeaderFooterAdapter {

    /**
     * Receives cancel taps from every row; it can be assigned directly or through onCancleSignUp.
     */
    public OnCancelSignUpListener cancelSignUpListener;

    public ActiveJoinAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataItem(int realPosition, RecyclerView.ViewHolder holder) {
        // The cast holds because createDataViewHolder builds only this ViewHolder for data rows;
        // the position goes unchanged to bind, which uses it as an index into getItems().
        ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.bind(realPosition);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parentView, int viewType) {
        // attachToRoot is false: layout params come from the parent, but adding the row is left to
        // the RecyclerView.
        View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.activity_active_join_item_layout,parentView,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.tag_image_view)
        ImageView tagView;
        @BindView(R.id.text_view)
        TextView contentView;
        @BindView(R.id.temp_view)
        TextView tempView;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(int position){
            // The cast requires the items list to hold ActiveListBean objects.
            final ActiveListBean bean= (ActiveListBean) getItems().get(position);
            ImageLoader.loadDefaultImage(imageView, bean.getCover());
            contentView.setText(bean.getTitle());
            tempView.setText(DateUtils.formatDate(bean.getCreateTime()));
            // Time-based state from the start and end values; only the pending-audit branch below
            // consults it.
            ActiveStatus status=ActiveStatus.getActiveStatusEnum(bean.getStart(),bean.getEnd());
            // The audit status picks the tag image. A pending audit (1) shows the in-review icon
            // while the activity has not ended, and the rejected icon once it has.
            switch (bean.getAuditStatus()){
                case 3://未通过
                    tagView.setImageResource(R.mipmap.active_examine_no);
                    break;
                case 2://审核通过
                    tagView.setImageResource(R.mipmap.active_examine_ok);
                    break;
                case 1://为审核
                    if(status!=ActiveStatus.ACTIVE_END){
                        tagView.setImageResource(R.mipmap.active_examine_ing);
                    }else{
                        tagView.setImageResource(R.mipmap.active_examine_no);
                    }
                    break;
                case 4://已取消
                    tagView.setImageResource(R.mipmap.active_examine_cancle);
                    break;
            }
            // Cancel is shown only when status is 2 and the audit status is 1 or 2; for example,
            // status 2 with audit 4 hides it. Every path sets the visibility, so a recycled row
            // does not keep its old state.
            if(bean.getStatus()==2){
                if(bean.getAuditStatus()==1||bean.getAuditStatus()==2){
                    tvCancel.setVisibility(View.VISIBLE);
                }else{
                    tvCancel.setVisibility(View.GONE);
                }
            }else{
                tvCancel.setVisibility(View.GONE);
            }
            // Both listeners are set again on every bind so they capture this row's bean, not the
            // bean a recycled view showed before.
            tvCancel.setOnClickListener((View v)->{
                onCancelClick(bean,v);
            });
            itemView.setOnClickListener((View view)->{
                navigateToDetail(bean,view);
            });

        }
        private void onCancelClick(ActiveListBean bean,View view){
            cancelSignUpListener.onCancelSignUp(bean.getId());
        }

        private void navigateToDetail(ActiveListBean bean,View view) {
            // Navigation happens only when ensureLoggedIn returns true.
            if(UserSession.ensureLoggedIn(view.getContext())){
                Bundle bundle = new Bundle();
                // The activity id is passed under the key "id".
                bundle.putInt("id", bean.getId());
                AppUiUtils.startActivityWithBundle(view.getContext(),ActiveInfoActivity.class,bundle);
            }
        }

    }

    public interface OnCancelSignUpListener {
        void onCancelSignUp(int id);
    }

    /**
     * Stores the cancel listener, replacing any earlier one.
     */
    public void onCancleSignUp(OnCancelSignUpListener listener){
        cancelSignUpListener=listener;
    }
}
