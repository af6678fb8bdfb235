/*
 * Shows the people signed up for an activity as a single horizontal row of avatars. The row is
 * capped at how many 35dp slots fit the screen width less 60dp. Callers pass the list through
 * setJoinInfoList, which hides the whole view when the list is empty. They pass the activity
 * through setModel, which the more button needs to open the full sign-up list with the activity's
 * id and join count. Each avatar loads its icon with a default head picture and toasts the
 * person's name when tapped.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.support.annotation.Nullable;

import app.util.AppUiUtils;
import app.util.ImageLoader;
import app.util.ListUtils;
import app.util.ToastHelper;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.ActiveInfoBean;
import com.seldelin.scst.mvp.bean.ActiveSignPersonBean;
import com.seldelin.scst.mvp.ui.active.ActiveSignListActivity;

import java.util.List;

/**
 * 活动详情 参与人列表
 */
public class ActiveJoinView extends LinearLayout {

    private RecyclerView recyclerView;
    private ImageView moreView;
    private ActiveInfoBean model;
    private JoinAdapter adapter;
    public ActiveJoinView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.view_active_join_layout, this, true);
        moreView = findViewById(R.id.more_view);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The cap is computed once here from the screen width and never recomputed, even if the
        // width later changes.
        adapter = new JoinAdapter(getLineMaxCount());
        recyclerView.setAdapter(adapter);
        moreView.setOnClickListener(v -> onMoreClick(v));

    }

    public ActiveJoinView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_active_join_layout, this, true);
        moreView = findViewById(R.id.more_view);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new JoinAdapter(getLineMaxCount());
        recyclerView.setAdapter(adapter);
        moreView.setOnClickListener(v -> onMoreClick(v));
    }

    public ActiveJoinView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_active_join_layout, this, true);
        moreView = findViewById(R.id.more_view);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new JoinAdapter(getLineMaxCount());
        recyclerView.setAdapter(adapter);
        moreView.setOnClickListener(v -> onMoreClick(v));
    }

    /**
     * Does nothing until setModel has supplied a model, so taps on the more view before then are
     * ignored.
     */
    private void onMoreClick(View v) {
        if (model != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("joinCount", model.getJoinCount());
            bundle.putInt("id", model.getId());
            AppUiUtils.startActivityWithBundle(v.getContext(), ActiveSignListActivity.class, bundle);
        }
    }

    private int getLineMaxCount() {
        // Uses the whole display width from the system metrics, not this view's measured width.
        // For example, if the width is 1080px, dpToPx(60) gives 180 and dpToPx(35) gives 105, the
        // result is (1080 - 180) / 105 = 8, with integer division dropping the remainder.
        int w = Resources.getSystem().getDisplayMetrics().widthPixels;
        w = w - AppUiUtils.dpToPx(60);
        return w / AppUiUtils.dpToPx(35);
    }
    /**
     * Returns the cap stored in the adapter, which is the value getLineMaxCount gave at
     * construction.
     */
    public int getMaxLineCount() {
        return adapter.maxCount;
    }
    class JoinAdapter extends RecyclerView.Adapter<JoinAdapter.PersonViewHolder> {

        private List<ActiveSignPersonBean> persons;
        private int maxCount;

        public JoinAdapter(int count) {
            maxCount = count;
        }

        public void setJoinList(List<ActiveSignPersonBean> list) {
            // Keeps a reference to the caller's list itself, not a copy.
            persons = list;
            notifyDataSetChanged();
        }
        @Override
        @NonNull
        public PersonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PersonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_join_view, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PersonViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives no rows.
            if (ListUtils.isEmpty(persons)) {
                return 0;
            } else {
                // The count is the smaller of the list size and the cap, so 12 people with a cap
                // of 8 show only the first 8.
                return persons.size() < maxCount ? persons.size() : maxCount;
            }
        }

        public class PersonViewHolder extends RecyclerView.ViewHolder {

            private ImageView avatar;

            public PersonViewHolder(@NonNull View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.image_view);
            }

            private void showName(ActiveSignPersonBean personBean, View v) {
                ToastHelper.showToast(personBean.getName());
            }
            public void bind(int position) {
                // The position is always below both the list size and the cap, so the lookup stays
                // in range.
                ActiveSignPersonBean p = persons.get(position);
                ImageLoader.loadImage(avatar, p.getIcon(), R.mipmap.icon_head_pic);
                // The listener is set again on every bind because holders are recycled for other
                // people.
                avatar.setOnClickListener(v -> showName(p, v));
            }
        }
    }

    public void setJoinInfoList(List<ActiveSignPersonBean> personInfoList) {
        // A null or empty list only hides the view and leaves the adapter holding its previous
        // list.
        if (ListUtils.isEmpty(personInfoList)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            adapter.setJoinList(personInfoList);
        }
    }

    /**
     * Only stores the model for the more button and does not redraw anything.
     */
    public void setModel(ActiveInfoBean model) {
        this.model = model;
    }
}
