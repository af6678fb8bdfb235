/*
 * Shows a paged list of comments for one target, in a mode that selects the host activity: 1 photo
 * detail, 2 moment info, 3 topic info. newInstance stores the id and mode as arguments, and
 * initView reads them and loads page one through commentPresenter. Further pages load when the
 * list stops scrolling at its last item. showComments replaces or appends depending on the page
 * the last request asked for. Reply taps and refresh results go to the host activity stored by
 * onAttach, while delete taps are confirmed in a dialog and then passed to ratingPresenter.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Comment;
import com.seldelin.scst.mvp.ui.adapter.CommentAdapter;
import com.seldelin.scst.mvp.ui.moment.MomentInfoActivity;
import com.seldelin.scst.mvp.ui.photo.PhotoDetailActivity;
import com.seldelin.scst.mvp.ui.topic.TopicInfoActivity;

import app.presenter.CommentPresenter;
import app.presenter.EventRatingPresenter;
import app.ui.view.CommentListView;
import app.ui.view.RefreshView;

import base.BasePresenter2;
import mvp.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommentFragment extends BaseFragment implements CommentListView, RefreshView {
    private int targetId;
    private int mode;
    @BindView(R.id.recycler) RecyclerView recyclerview;
    @BindView(R.id.tv_no_data) TextView tvNoData;

    CommentAdapter adapter;

    /**
     * Next page to request; only loadMore raises it, and initView and refresh set it back to 1.
     */
    private int page = 1;

    @Inject CommentPresenter commentPresenter;
    @Inject EventRatingPresenter ratingPresenter;

    private ArrayList<Comment> comments = new ArrayList<>();

    private AlertDialog dialog;

    LinearLayoutManager layoutManager;
    PhotoDetailActivity photoActivity;
    MomentInfoActivity momentActivity;
    TopicInfoActivity topicActivity;

    /**
     * One past the index of the last visible row, which is the number of rows up to and including
     * it, so it can be compared directly with adapter.getItemCount.
     */
    private int lastVisiblePosition;
    /**
     * Page of the latest request, read by showComments to choose between replacing and appending.
     */
    private int requestPage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_recycler;
    }

    @Override
    public void initData() {
        component.inject(this);
    }

    @Override
    public void initView(View view) {
        // These keys must match the ones newInstance writes; mode decides which host activity
        // field is used for replies and refreshes.
        targetId = getArguments().getInt("id");
        mode = getArguments().getInt("mod");
        adapter = new CommentAdapter(getActivity());
        recyclerview.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        page = 1;
        requestComments();

        ratingPresenter.attachView(this);

        adapter.setOnItemClickListener((int type, int position) -> {
            Comment comment = (Comment) adapter.getItems().get(position);
            int target_id = comment.getCommId();
            // type 1 is a reply, anything else asks to delete the comment
            if (type == 1) {
                String name = comment.getUsername();
                if (mode == 1) {
                    photoActivity.showReplyDialog(name, target_id);
                } else if (mode == 2) {
                    momentActivity.showCommentDialog(name, target_id);
                } else if (mode == 3) {
                    topicActivity.showCommentDialog(name, target_id);
                }
            } else {
                showDeleteDialog(target_id);
            }

        });

        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                loadMore(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: if the row at index 19 is the last one visible, this stores 20, which
                // equals the item count after one 20-item page and lets loadMore fire.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition() + 1;
            }
        });

    }


    private void requestComments() {
        // requestPage is copied before the call, so showComments treats the response by the page
        // that was actually requested.
        requestPage = page;
        commentPresenter.loadComments(mode, targetId, requestPage, 20);
    }

    /**
     * Requests the next page only when scrolling has stopped, the first fully visible row is not
     * row 0, and the last visible row reaches the item count. The row-0 check keeps a list that
     * fits on one screen, or one scrolled to its top, from paging.
     */
    private void loadMore(int state) {
        int firsPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (firsPosition != 0) {
            if (adapter != null) {
                if (state == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition >= adapter.getItemCount()) {
                    page += 1;
                    requestComments();
                }
            }
        }
    }


    public static CommentFragment newInstance(int mode, int id) {
        CommentFragment itemFragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("mod", mode);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    public void refresh() {
        page = 1;
        requestComments();
    }

    @Override
    public void showComments(List<Comment> comments) {
        // A non-empty result replaces the list on page 1 and is appended on later pages. An empty
        // or null result on page 1 clears the list and shows the no-data text, and on a later page
        // it leaves the items as they are.
        if (comments != null && comments.size() > 0) {
            if (requestPage == 1) {
                adapter.setItems(comments);
            } else {
                adapter.appendItems(comments);
            }
            adapter.notifyDataSetChanged();
            tvNoData.setVisibility(View.GONE);
        } else {
            // 如果请求的是第一页，并没有评论，显示文案
            if (requestPage == 1) {
                adapter.setItems(new ArrayList<>());
                adapter.notifyDataSetChanged();
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText("暂无任何评论");
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        }
    }

    public void showDeleteDialog(int id) {
        dialog = new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("删除该条回复?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ratingPresenter.cancelRating(targetId, mode, id);
                    }
                }).setNegativeButton("取消", null)
                .create();
        // Together these keep the dialog open until one of its two buttons is pressed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void hideRefreshing() {
        // After the loading indicator is hidden, the host activity for the current mode is asked
        // to reload its comments; any mode other than 1 to 3 does nothing more.
        hideLoading();
        if (mode == 1) {
            photoActivity.reloadComments();
        } else if (mode == 2) {
            momentActivity.refreshComments();
        } else if (mode == 3) {
            topicActivity.refreshComments();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the field matching the attaching activity's class is set and the others stay null,
        // so mode must agree with the host activity.
        Activity activity = (Activity) context;
        if (activity instanceof PhotoDetailActivity) {
            photoActivity = (PhotoDetailActivity) activity;
        } else if (activity instanceof MomentInfoActivity) {
            momentActivity = (MomentInfoActivity) activity;
        } else if (activity instanceof TopicInfoActivity) {
            topicActivity = (TopicInfoActivity) activity;
        }
    }

    @Override
    public BasePresenter2 createPresenter() {
        return commentPresenter;
    }
}
