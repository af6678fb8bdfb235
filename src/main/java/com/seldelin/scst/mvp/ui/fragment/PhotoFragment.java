/*
 * Shows one photo category as a three-column header grid above a two-column paged list. The
 * category comes from the "type" argument, and both parts are fed by PicListPresenter.loadPicList.
 * Header requests pass 6 with page size 3, and list requests pass 2 with page size 15. Results
 * return through showPicList, which treats type 6 as header data and anything else as list data.
 * requestPage remembers which list page was last asked for, so a result either replaces the items
 * or appends to them. initView sets labels and adapters; onResume, onRefresh and onLoadMore then
 * issue requests.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.PicItem;
import com.seldelin.scst.mvp.bean.PicListBean;
import com.seldelin.scst.mvp.ui.adapter.PicHeaderAdapter;
import com.seldelin.scst.mvp.ui.adapter.PicListAdapter;
import com.seldelin.scst.widget.CustomRecyclerView;

import java.util.List;

import javax.inject.Inject;

import mvp.BaseFragment;
import base.BasePresenter2;
import app.ui.view.PicListView;
import app.presenter.PicListPresenter;
import app.util.ListUtils;

public class PhotoFragment extends BaseFragment implements PicListView, CustomRecyclerView.RefreshListener {

    @BindView(R.id.recycler)
    CustomRecyclerView listRecyclerView;
    @Inject
    PicListPresenter photoPresenter;
    PicListAdapter listAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView headerRecyclerView;
    PicHeaderAdapter headerAdapter;
    @BindView(R.id.tv_first_tag)
    TextView tvFirstTag;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    /**
     * The list page last requested; load-more advances it by one.
     */
    private int pageIndex = 1;
    /**
     * The list page of the latest list request, read by showPicList to choose replace or append.
     * Header requests leave it unchanged.
     */
    private int requestPage;
    /**
     * Category from the arguments; 1, 2 and 3 get their own labels in initView, and 3 also
     * switches both adapters' boolean flag.
     */
    private int picType;

    private void requestPhotos() {
        // Saved before the call so the response is handled for this page. For example, load-more
        // from page 1 sets pageIndex and requestPage to 2, and the items returned are appended.
        requestPage = pageIndex;
        listRecyclerView.startLoading();
        photoPresenter.loadPicList(picType, "", 2, pageIndex, 15);
    }

    public static PhotoFragment newInstance(int type) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void initData() {
        component.injectPhotoFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_photo;
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Advances with no check for remaining pages, so each load-more asks for the next page
        // regardless of the last result.
        pageIndex++;
        requestPhotos();
    }

    @Override
    public void initView(View view) {
        // Reads the arguments without a null check, so the fragment relies on being created
        // through newInstance.
        picType = getArguments().getInt("type");
        // Any other type leaves both labels as the layout defines them.
        if (picType == 1) {
            tvTag.setText("宝宝天地");
            tvFirstTag.setText("人气宝贝");
        } else if (picType == 2) {
            tvTag.setText("个人风采");
            tvFirstTag.setText("人气之星");
        } else if (picType == 3) {
            tvTag.setText("文学艺术");
            tvFirstTag.setText("人气佳作");
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        headerRecyclerView.setLayoutManager(layoutManager);
        headerAdapter = new PicHeaderAdapter(getActivity(), picType == 3);
        headerRecyclerView.setAdapter(headerAdapter);
        // Header request for the three top items; onResume sends the same request again.
        photoPresenter.loadPicList(picType, "", 6, pageIndex, 3);

        listRecyclerView.getmRecycler().setLayoutManager(new GridLayoutManager(getContext(), 2));
        listAdapter = new PicListAdapter(getActivity(), picType == 3);
        listRecyclerView.setAdapter(listAdapter);
        // Resets list paging whenever the view is rebuilt, since pageIndex may have advanced under
        // an earlier view.
        pageIndex = 1;
        listRecyclerView.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        // Each resume requests the list (first loaded here, as onResume follows initView) and the
        // header again from page 1.
        super.onResume();
        pageIndex = 1;
        requestPage = pageIndex;
        photoPresenter.loadPicList(picType, "", 2, pageIndex, 15);
        photoPresenter.loadPicList(picType, "", 6, pageIndex, 3);
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        pageIndex = 1;
        requestPhotos();
    }

    @Override
    public BasePresenter2 createPresenter() {
        return photoPresenter;
    }

    @Override
    public void showPicList(int type, PicListBean info) {
        // Called for header and list responses alike, before anything is checked, so the loading
        // state ends even when nothing is shown.
        listRecyclerView.finishLoading();
        List<PicItem> items = info.getList();
        // An empty result returns here for both kinds, so existing header and list items stay as
        // they were.
        if (ListUtils.isEmpty(items)) {
            return;
        }
        if (type == 6) {
            // type 6 fills the header grid
            headerAdapter.setItems(items);
            headerAdapter.notifyDataSetChanged();
            return;
        }
        if (requestPage == 1 && items.isEmpty()) {
            listRecyclerView.showEmpty("没有记录", getResources().getDrawable(R.mipmap.list_bill_empty));
        } else {
            // Page 1 replaces the items, and later pages append to them.
            if (requestPage == 1) {
                listAdapter.setItems(items);
            } else {
                listAdapter.appendItems(items);
            }
            listAdapter.notifyDataSetChanged();
        }
    }

}
