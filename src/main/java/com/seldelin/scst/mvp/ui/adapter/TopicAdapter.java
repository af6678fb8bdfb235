/*
 * Shows a horizontal strip of topic cards, each with an image, title and read count, backed by a
 * list that setTopics replaces and fully refreshes. Tapping a card requires login and opens the
 * topic detail screen for a result, using the card's adapter position as the request code. A
 * returned moment then replaces the list entry at that index and the card is redrawn.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldelin.scst.App;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.MomentItemBean;
import com.seldelin.scst.mvp.ui.topic.TopicInfoActivity;

import activityresult.ActivityResult;
import app.util.ActivityResultFragment;

import java.io.Serializable;
import java.util.List;

import app.util.ImageLoader;
import app.util.StringUtils;
import app.util.UserSession;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {
    /**
     * Null until setTopics is called, in which case getItemCount reports zero.
     */
    private List<MomentItemBean> topics;

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_find_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder vh, int position) {
        vh.bind(position, topics.get(position));
    }

    public void setTopics(List<MomentItemBean> topics) {
        // Stored by reference; later changes to the caller's list only show after another refresh.
        this.topics = topics;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return topics == null ? 0 : topics.size();
    }

    /**
     * Declared as an inner class so its result handling can edit topics and notify the enclosing
     * adapter.
     */
    class TopicViewHolder extends RecyclerView.ViewHolder {
        private MomentItemBean topic;
        private ImageView imageView;
        private TextView titleView;
        private TextView fireView;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            titleView = itemView.findViewById(R.id.content_view);
            fireView = itemView.findViewById(R.id.fire_view);

            itemView.setOnClickListener(v -> onTopicClick(v));
        }

        private void onTopicClick(View v) {
            // Login is checked against the application context; if it fails, no screen opens.
            if (UserSession.ensureLoggedIn(App.getAppContext())) {
                Intent intent = new Intent(v.getContext(), TopicInfoActivity.class);
                intent.putExtra("id", topic.getId());
                // Only an AppCompatActivity context can receive the result; any other context
                // starts the screen without one.
                if (v.getContext() instanceof AppCompatActivity) {
                    ActivityResultFragment.getInstance((AppCompatActivity) v.getContext()).startForResult(intent, getAdapterPosition()).subscribe(this::onTopicResult);
                } else {
                    v.getContext().startActivity(intent);
                }
            }
        }

        /**
         * Acts only on RESULT_OK with a MomentItemBean under model. The request code is the
         * adapter position at tap time, e.g. card 2 returns code 2 and replaces topics entry 2.
         */
        private void onTopicResult(ActivityResult result) throws Exception {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Serializable serializable = result.getData().getSerializableExtra("model");
                if (!(serializable instanceof MomentItemBean)) {
                    return;
                }
                MomentItemBean item = (MomentItemBean) serializable;
                topics.set(result.getRequestCode(), item);
                // Redraws at the holder's current position, which matches the request code while
                // rows have not moved in between.
                notifyItemChanged(getAdapterPosition());
            }
        }

        /**
         * The position argument is not stored; clicks read the holder's position from
         * getAdapterPosition instead.
         */
        void bind(int position, MomentItemBean topic) {
            this.topic = topic;
            ImageLoader.loadDefaultImage(imageView, topic.getPath());
            titleView.setText(topic.getTitle());
            fireView.setText(StringUtils.formatCount(topic.getReadCount()));
        }
    }
}
