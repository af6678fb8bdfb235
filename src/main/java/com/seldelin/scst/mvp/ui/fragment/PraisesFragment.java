/*
 * Lists users who praised a target, page by page: initView reads the mode and target id from the
 * arguments, sets up a PraisesAdapter and requests page 1, and a scroll listener requests the next
 * page once the list rests at its end. loadPraises records each requested page in loadingPage,
 * which showCommUsers later reads to replace the list on page 1 or append to it otherwise.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.CommUser;
import com.seldelin.scst.mvp.ui.adapter.PraisesAdapter;

import base.BasePresenter2;
import app.ui.view.CommUserView;
import mvp.BaseFragment;
import app.presenter.CommUserListPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PraisesFragment extends BaseFragment implements CommUserView {

    @Inject
    CommUserListPresenter userListPresenter;

    @BindView(R.id.recycler)
    RecyclerView recyclerview;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private int targetId;

    /**
     * Next page to request; set back to 1 by initView and refresh, and raised by one for each
     * load-more.
     */
    private int page = 1;
    private int loadingPage;

    LinearLayoutManager layoutManager;
    PraisesAdapter adapter;
    private int mode;

    private void loadPraises() {
        // 记录本次请求的页码，用于区分刷新和加载更多
        loadingPage = page;
        // Pages hold 20 users each; mode and targetId come from the fragment arguments.
        userListPresenter.loadPraiseUsers(mode, targetId, page, 20);
    }

    /**
     * The keys "id" and "mod" must match the ones initView reads back.
     */
    public static PraisesFragment newInstance(int mode, int id) {
        PraisesFragment fragment = new PraisesFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("mod", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_recycler;
    }

    @Override
    public void initData() {
        component.inject(this);
    }

    @Override
    public BasePresenter2 createPresenter() {
        return userListPresenter;
    }

    @Override
    public void initView(View v) {
        targetId = getArguments().getInt("id");
        mode = getArguments().getInt("mod");
        adapter = new PraisesAdapter(getActivity());
        recyclerview.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);

        page = 1;
        loadPraises();

        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 滑动停止且已到列表底部时加载下一页
                if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                    if (adapter != null) {

                        // lastVisiblePosition is one past the last visible index: with 20 items
                        // and index 19 visible it equals 20, which meets getItemCount, so page 2
                        // is requested.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition >= adapter.getItemCount()) {
                            page++;
                            loadPraises();
                        }

                    }
                }

            }

            int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition() + 1;
            }
        });
    }

    @Override
    public void showCommUsers(List<CommUser> data) {
        if (data != null && data.size() > 0) {
            if (loadingPage == 1) {
                adapter.setItems(data);
            } else {
                adapter.appendItems(data);
            }

            adapter.notifyDataSetChanged();
            tvNoData.setVisibility(View.GONE);
            return;
        }else if(loadingPage == 1) {
            adapter.setItems(new ArrayList<>());
            adapter.notifyDataSetChanged();

            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无任何点赞");
            return;
        }

        tvNoData.setVisibility(View.GONE);
    }

    /**
     * Restarts from page 1, so the answer replaces the current list rather than appending to it.
     */
    public void refresh() {
        page = 1;
        loadPraises();
    }

}
