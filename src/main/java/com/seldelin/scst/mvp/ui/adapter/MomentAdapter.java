/*
 * Lists moment posts in a RecyclerView on top of the header/footer base adapter, each row showing
 * author, content, media and praise, comment and share actions. Every row is a MomentViewHolder
 * that copies the adapter's listeners when it is created, so the listener setters only reach
 * holders created afterwards. Tapping a row opens the detail screen for a result, with the row's
 * list index as the request code. The result comes back through MomentChangeListener, which
 * updates or removes the entry in items and notifies the matching rows. Praise taps edit the item
 * in place and report to the optional presenter.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.seldelin.scst.App;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.MomentItemBean;
import com.seldelin.scst.mvp.ui.moment.MomentInfoActivity;
import com.seldelin.scst.mvp.ui.user.UserInfoActivity;
import com.seldelin.scst.widget.MomentActionView;

import java.io.Serializable;

import app.presenter.AttendanceCountPresenter;

import app.util.AppUiUtils;
import app.util.ImageLoader;
import app.util.StringUtils;
import app.util.UserSession;

import activityresult.ActivityResult;
import app.util.ActivityResultFragment;

import share.ShareHelper;

public class MomentAdapter extends BaseHeaderFooterAdapter<MomentItemBean> {
    /**
     * Passed into each holder at creation; when present, holders show the read-count view and
     * forward its clicks here.
     */
    private ReadCountClickListener readCountListener;
    private DeleteListener deleteListener;
    private AttendanceCountPresenter praiseListener;
    /**
     * Shared by all holders: position is the list index carried as the request code,
     * adapterPosition the row on screen.
     */
    private MomentChangeListener momentChangeListener = new MomentChangeListener() {
        @Override
        public void onMomentRemoved(int adapterPosition, int position) {
            // The item leaves the list before notifying, so items.size() - position counts exactly
            // the rows that moved up; e.g. removing index 2 of 6 leaves 5 items and rebinds 3
            // rows.
            items.remove(position);
            notifyItemRangeRemoved(adapterPosition, 1);
            // The rows below bind again, so that each holder keeps its own index.
            notifyItemRangeChanged(adapterPosition, items.size() - position);
        }

        @Override
        public void onMomentChanged(int adapterPosition, int position, MomentItemBean item) {
            // A null item (as sent after a praise tap) or an out-of-range index skips the replace,
            // but the row is still redrawn.
            if (item != null && position < items.size()) {
                items.set(position, item);
            }
            notifyItemChanged(adapterPosition);
        }
    };

    public MomentAdapter(Context context) {
        super(context);
    }

    /**
     * Uses the adapter position directly as the list index, which lines up only while no header
     * row comes first.
     */
    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        ((MomentViewHolder)holder).bind(position, items.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Each holder captures the listener values present now; later setter calls don't reach
        // holders already created.
        return new MomentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_fragment, parent, false), readCountListener, deleteListener, praiseListener, momentChangeListener);
    }

    /**
     * Removes the item at a list index and rebinds the rows below it so their stored indices stay
     * current.
     */
    public void removeItem(int position) {
        if (getItemCount() > position) {
            items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    public void setPraiseListener(AttendanceCountPresenter praiseListener) {
        this.praiseListener = praiseListener;
    }

    /**
     * Keeps the bound item and its list index so click handlers and result callbacks can act on
     * them after binding.
     */
    public static class MomentViewHolder extends RecyclerView.ViewHolder {
        /**
         * List index from the last bind; used as the request code when opening the detail screen.
         */
        private int position;
        private MomentItemBean moment;
        private MomentActionView actionView;
        private View praiseLayout;
        private ImageView praiseImageView;
        private TextView praiseCountView;
        private TextView talkCountView;
        private View shareLayout;
        private View msgLayout;
        private DeleteListener deleteListener;
        private ReadCountClickListener readCountListener;
        private MomentChangeListener changeListener;
        private AttendanceCountPresenter praiseListener;


        public MomentViewHolder(@NonNull View itemView, ReadCountClickListener readCountListener, DeleteListener deleteListener, AttendanceCountPresenter praiseListener, MomentChangeListener listener) {
            super(itemView);
            this.readCountListener = readCountListener;
            this.deleteListener = deleteListener;
            this.praiseListener = praiseListener;
            changeListener = listener;
            actionView = itemView.findViewById(R.id.moment_view);
            praiseLayout = itemView.findViewById(R.id.praise_layout);
            praiseImageView = itemView.findViewById(R.id.praise_image_view);
            praiseCountView = itemView.findViewById(R.id.praise_view);
            talkCountView = itemView.findViewById(R.id.msg_view);
            shareLayout = itemView.findViewById(R.id.share_layout);
            msgLayout = itemView.findViewById(R.id.msg_layout);

            // Handlers are wired once per holder and read moment at click time, so they act on
            // whatever item was bound last.
            actionView.setOnClickListener(v -> onItemClick(v));
            msgLayout.setOnClickListener(v -> onMessageClick(v));
            actionView.getIconView().setOnClickListener(v -> onAvatarClick(v));
            actionView.getNameView().setOnClickListener(v -> onNameClick(v));
            praiseLayout.setOnClickListener(v -> onPraiseClick(listener, v));
            shareLayout.setOnClickListener(v -> onShareClick(v));
            // The read-count view is shown and clickable only when a read-count listener was given
            // at creation.
            if (readCountListener != null) {
                actionView.getReadCountView().setVisibility(View.VISIBLE);
                actionView.getReadCountView().setOnClickListener(v -> onReadCountViewClick(readCountListener, v));
            }
        }

        private void onItemClick(View v) {
            openMomentInfo(v.getContext(), false);
        }

        private void onMessageClick(View v) {
            // Only personal users may open the detail screen in message mode; others get a short
            // toast instead.
            if (UserSession.isPersonalUser()) {
                openMomentInfo(v.getContext(), true);
            } else {
                Toast.makeText(App.getAppContext(), "非职工用户无权限操作", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Avatar and name taps both open the author's profile, passing the user id under the key
         * userId.
         */
        private void onAvatarClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putInt("userId", moment.getUserId());
            AppUiUtils.startActivityWithBundle(App.getAppContext(), UserInfoActivity.class, bundle);
        }

        private void onNameClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putInt("userId", moment.getUserId());
            AppUiUtils.startActivityWithBundle(App.getAppContext(), UserInfoActivity.class, bundle);
        }

        private void onPraiseClick(MomentChangeListener listener, View v) {
            // Login is checked first; if ensureLoggedIn returns false, nothing else happens.
            if (UserSession.ensureLoggedIn(v.getContext())) {
                if (UserSession.isPersonalUser()) {
                    // Praise 1 means already praised: the tap turns it off, decrements the count
                    // and calls loadFirstCount. Otherwise it turns it on, increments the count and
                    // calls loadSecondCount, both with the moment id and 2. The presenter is
                    // optional.
                    if (moment.getPraise() == 1) {
                        moment.setPraise(0);
                        moment.setPraiseCount(moment.getPraiseCount() - 1);
                        if (praiseListener != null) {
                            praiseListener.loadFirstCount(moment.getId(), 2);
                        }
                    } else {
                        moment.setPraise(1);
                        moment.setPraiseCount(moment.getPraiseCount() + 1);
                        if (praiseListener != null) {
                            praiseListener.loadSecondCount(moment.getId(), 2);
                        }
                    }
                    // The item was changed in place, so sending a null item only redraws this row,
                    // and the index 0 is not used.
                    listener.onMomentChanged(getAdapterPosition(), 0, null);
                } else {
                    Toast.makeText(App.getAppContext(), "非职工用户无权限操作", Toast.LENGTH_SHORT).show();
                }
            }
        }

        private void onShareClick(View v) {
            Activity activity = (Activity)v.getContext();
            ShareHelper helper = new ShareHelper();
            // Shares the media path when there is one and falls back to the author's icon path
            // otherwise.
            if (TextUtils.isEmpty(moment.getPath())) {
                helper.share(activity, moment.getShareUrl(), activity.getString(R.string.app_name), moment.getContent(), moment.getIconPath());
            } else {
                helper.share(activity, moment.getShareUrl(), activity.getString(R.string.app_name), moment.getContent(), moment.getPath());
            }
        }

        private void onReadCountViewClick(ReadCountClickListener listener, View v) {
            if (listener != null) {
                listener.onReadCountClick(getAdapterPosition(), moment);
            }
        }

        /**
         * Caches the index and item for the click handlers, then fills every view; the praise icon
         * shows as not liked when praise is 0.
         */
        public void bind(int position, MomentItemBean item) {
            this.position = position;
            this.moment = item;
            ImageLoader.loadHeadImage(actionView.getIconView(), item.getIconPath());
            actionView.getNameView().setText(item.getName());
            actionView.getTempView().setText(item.getTemp());
            actionView.getContentView().setTextAndExpanded(item.getContent(), false);
            if (readCountListener != null) {
                // The read-count text is only set when the constructor made that view visible.
                actionView.getReadCountView().setText("阅读量" + StringUtils.formatCount(item.getReadCount()));
            }

            actionView.getNineGridLayout().setMedia(item.isVideo(), item.getPath(), item.getPhotoList());
            praiseImageView.setImageResource(item.getPraise() == 0 ? R.mipmap.date_ic_like_nor : R.mipmap.date_ic_like);
            praiseCountView.setText(StringUtils.formatCount(item.getPraiseCount()));
            talkCountView.setText(StringUtils.formatCount(item.getTalkCount()));
        }

        /**
         * Handles the detail screen's result: opt 1 carries an updated moment under model that
         * replaces the entry, opt 2 means the moment was deleted. The request code is the list
         * index given in openMomentInfo, so the item bound at index 4 comes back with code 4.
         * Other result codes and opt values are ignored.
         */
        void onMomentResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                int opt = result.getData().getIntExtra("opt", -1);
                if (opt == 1) {
                    Serializable serializable = result.getData().getSerializableExtra("model");
                    if (serializable instanceof MomentItemBean) {
                        MomentItemBean item = (MomentItemBean) serializable;
                        changeListener.onMomentChanged(getAdapterPosition(), result.getRequestCode(), item);
                    }
                } else if (opt == 2) {
                    int position = result.getRequestCode();
                    changeListener.onMomentRemoved(getAdapterPosition(), position);
                    // The delete listener is told after the list has already dropped the item.
                    if (deleteListener != null) {
                        deleteListener.onDeleteClick(position);
                    }
                }
            }
        }

        /**
         * Inside an AppCompatActivity the screen is started for a result through
         * ActivityResultFragment with the list index as request code; any other context just
         * starts it and no result comes back.
         */
        void openMomentInfo(Context context, boolean isMes) {
            Intent intent = new Intent(context, MomentInfoActivity.class);
            intent.putExtra("id", moment.getId());
            intent.putExtra("isMes", isMes);
            if (context instanceof AppCompatActivity) {
                ActivityResultFragment.getInstance((AppCompatActivity) context).startForResult(intent, position).subscribe(this::onMomentResult);
            } else {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Reaches only holders created after this call, since each holder copies the listener in its
     * constructor.
     */
    public void setOnDeleteViewListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setOnReadCountViewClickListener(ReadCountClickListener listener) {
        this.readCountListener = listener;
    }

    /**
     * position is the list index of the deleted moment, taken from the request code.
     */
    public interface DeleteListener {
        void onDeleteClick(int position);
    }

    public interface ReadCountClickListener {
        void onReadCountClick(int position, MomentItemBean item);
    }

    public interface MomentChangeListener {
        void onMomentRemoved(int adapterPosition, int position);
        void onMomentChanged(int adapterPosition, int position, MomentItemBean item);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }
}
