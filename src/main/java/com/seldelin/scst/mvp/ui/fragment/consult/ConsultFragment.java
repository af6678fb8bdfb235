/*
 * Shows a paged list of Consult items in a CustomRecyclerView. Pages are requested through the
 * injected ConsultListPresenter, which reports back through showConsults. onRefresh resets to page
 * 1 and the reply replaces the adapter's items, while onLoadMore moves to the next page and the
 * reply is appended. noMoreData is set when a page comes back empty, and it stops further page
 * requests until the next refresh. initView wires the refresh listener and adapter, then calls
 * initListener to start the recycler view's refresh, and tapping an item opens
 * ConsultDetailListActivity for that item.
 */
package com.seldelin.scst.mvp.ui.fragment.consult;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.seldelin.scst.R;
import base.BasePresenter2;
import app.presenter.ConsultListPresenter;
import app.ui.view.ConsultListView;
import app.util.ListUtils;
import mvp.BaseFragment;
import com.seldelin.scst.mvp.bean.consult.Consult;
import com.seldelin.scst.mvp.ui.adapter.ConsultListAdapter;
import com.seldelin.scst.mvp.ui.consult.ConsultDetailListActivity;
import com.seldelin.scst.widget.CustomRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class ConsultFragment extends BaseFragment implements ConsultListView,
        CustomRecyclerView.RefreshListener {

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView customRecyclerView;

    /**
     * Each request asks for 15 items; pageIndex counts from 1, and page 1 is the only page whose
     * reply replaces the list instead of extending it.
     */
    private int pageSize = 15;
    private int pageIndex = 1;

    @Inject
    ConsultListPresenter consultListPresenter;

    private ConsultListAdapter adapter;

    /**
     * True once any page comes back empty; onLoadMore then only closes the loading indicator, and
     * only onRefresh sets it back to false.
     */
    private boolean noMoreData;

    private int flag;


    /**
     * The flag goes into the arguments bundle so it survives fragment recreation; initView reads
     * it back under the same "flag" key.
     */
    public static ConsultFragment newInstance(int flag) {
        ConsultFragment consultFragment = new ConsultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        consultFragment.setArguments(bundle);
        return consultFragment;
    }

    /**
     * 咨询
     */
    @Override
    public void showConsults(List<Consult> consultList) {
        // Because pageIndex decides the branch, a refresh reply drops every earlier page, and an
        // empty first page also shows the empty view with its placeholder image.
        if (pageIndex == 1) {
            if (ListUtils.isEmpty(consultList)){
                customRecyclerView.showEmptyView("暂无信息",getResources().getDrawable(R.mipmap.list_bill_empty));
            }
            adapter.setItems(consultList);
            adapter.notifyDataSetChanged();
        } else {
            adapter.appendItems(consultList);
            adapter.notifyDataSetChanged();
        }
        // An empty page at any index ends paging; e.g. if page 3 returns no items, the next
        // load-more sends no request.
        noMoreData = ListUtils.isEmpty(consultList);
        customRecyclerView.finishLoading();
    }

    @Override
    public void initData() {
        component.injectConsultFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_refresh_layout;
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        if (noMoreData) {
            customRecyclerView.finishLoading();
        } else {
            // The pre-increment advances the index before the call, so from page 1 the first
            // load-more requests page 2.
            consultListPresenter.loadConsults(1, ++pageIndex, pageSize);
        }
    }

    @Override
    public void initView(View view) {
        // getArguments is dereferenced directly, so the fragment must be built through newInstance
        // or the call throws.
        flag = getArguments().getInt("flag");
        customRecyclerView.setListener(this);
        adapter = new ConsultListAdapter(getContext());
        customRecyclerView.setAdapter(adapter);
        // The adapter reports only a position, which openConsultDetail resolves against the
        // adapter's current items.
        adapter.setOnItemClickListener(this::openConsultDetail);

        initListener();
    }

    private void openConsultDetail(int position) {
        // The position must still be inside the adapter's current list, which a refresh may have
        // replaced since the item was shown.
        Consult consult = (Consult) adapter.getItems().get(position);
        Intent intent = new Intent(getActivity(), ConsultDetailListActivity.class);
        intent.putExtra("whereFrom", 4);
        intent.putExtra("theme", consult.getTitle());
        intent.putExtra("id", consult.getId());
        startActivity(intent);
    }

    @Override
    public void initListener() {
        // The null check lets this be called when customRecyclerView is not bound without
        // throwing.
        if (customRecyclerView!=null){
            customRecyclerView.startRefresh();
        }
    }

    @Override
    public void onRefresh(RecyclerView view) {
        // Both fields are reset before the request, so its reply takes the replace branch in
        // showConsults and load-more works again after an earlier empty page.
        pageIndex = 1;
        noMoreData = false;
        consultListPresenter.loadConsults(1, pageIndex, pageSize);
    }

    @Override
    public BasePresenter2 createPresenter() {
        // Returns the injected field, so the result is null until initData's injection has run.
        return consultListPresenter;
    }
}
