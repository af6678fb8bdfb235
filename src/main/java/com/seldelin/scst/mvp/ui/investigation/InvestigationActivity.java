/*
 * Shows a paged survey list with pull-to-refresh and load-more, fed by an injected
 * TypedListPresenter that reports back through showInvestigations. Picking a filter in the
 * title-bar popup sets the presenter's type flag and resets the list, which reloads from page 1.
 * Later pages are appended until one comes back empty. A tip overlay appears only while a
 * preference flag is unset, and showing it sets that flag. Tapping an item opens its URL only when
 * the item permits participation.
 */
package com.seldelin.scst.mvp.ui.investigation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.InvestigationBean;
import com.seldelin.scst.mvp.ui.adapter.InvestigationListAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import app.presenter.TypedListPresenter;
import app.ui.view.InvestigationView;
import app.util.AppUiUtils;
import app.util.ListUtils;
import app.util.PreferenceHelper;
import app.util.ToastHelper;

import base.BasePresenter2;

import popup.PopupBuilder;

import java.util.List;

import javax.inject.Inject;

public class InvestigationActivity extends BaseActivity implements CustomRecyclerView.RefreshListener, InvestigationView, InvestigationListAdapter.ItemClickListener<InvestigationBean> {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView customRecyclerView;
    @Inject
    TypedListPresenter presenter;
    @BindView(R.id.toast_layout)
    RelativeLayout toastLayout;

    private InvestigationListAdapter adapter;
    private PopupBuilder filterPopup;

    /**
     * Pages are 1-based; onRefresh resets to 1 and onLoadMore advances by one.
     */
    private int pageNumber;
    private final int pageSize = 10;
    /**
     * True when the last loaded page came back empty; onLoadMore then stops loading.
     */
    private boolean hasMoreData;

    /**
     * Creates the filter popup on the first tap of the filter button and reuses it afterwards;
     * both options call filterBy and then dismiss the popup.
     */
    private void initFilterPopup() {
        if (filterPopup != null) {
            return;
        }
        filterPopup = new PopupBuilder(this)
                .setContentView(R.layout.layout_circle_comment)
                .setWidth(AppUiUtils.dpToPx(120))
                .setHeight(AppUiUtils.dpToPx(90))
                .setFocusable(true)
                .create();

        filterPopup.getViewById(R.id.tv_select_all).setOnClickListener(this::onFilterAllClick);
        filterPopup.getViewById(R.id.tv_select_mine).setOnClickListener(this::onFilterMineClick);
    }

    private void onFilterAllClick(View v) {
        filterBy(R.string.filter_all);
        filterPopup.dismiss();
    }

    private void onFilterMineClick(View v) {
        filterBy(R.string.filter_my);
        filterPopup.dismiss();
    }

    private void onFilterButtonClick(View view) {
        initFilterPopup();
        filterPopup.showAsDropDown(view);
    }

    private void onToastKnowClick(View v) {
        toastLayout.setVisibility(View.GONE);
    }

    // 空点击事件，拦截提示层上的点击
    private static void onToastClick(View v) {
    }

    /**
     * The flag is written before the overlay is shown, so the tip appears on one launch only, even
     * if the user never taps its button.
     */
    private void showToastIfNeeded() {
        boolean isShown = PreferenceHelper.getInstance().getBoolean("toast_investigation");
        if (isShown) {
            toastLayout.setVisibility(View.GONE);
        } else {
            PreferenceHelper.getInstance().putBoolean("toast_investigation", true);
            toastLayout.setVisibility(View.VISIBLE);

            // The status bar height is added to the top padding so the overlay content begins
            // below the status bar area.
            toastLayout.setPadding(
                    toastLayout.getPaddingLeft(),
                    toastLayout.getPaddingTop() + titleBarView.getStatusBarHeight(),
                    toastLayout.getPaddingRight(),
                    toastLayout.getPaddingBottom());
            toastLayout.setOnClickListener(InvestigationActivity::onToastClick);
            toastLayout.findViewById(R.id.toast_know_layout).setOnClickListener(this::onToastKnowClick);
        }
    }

    /**
     * The string resource id is both the filter key and the title-bar right text. Every id except
     * filter_my sets the flag true, including filter_title used at startup.
     */
    public void filterBy(int type) {
        titleBarView.setTitleRightText(type);
        presenter.setTypeFlag(type != R.string.filter_my);
        customRecyclerView.reset();
        // An already empty list loads directly through onRefresh. A non-empty list is first
        // cleared in the adapter, so items from the previous filter do not stay visible while the
        // refresh runs.
        if (customRecyclerView.isEmpty()) {
            this.onRefresh(null);
        } else {
            adapter.setItems(null);
            adapter.notifyDataSetChanged();
            customRecyclerView.startRefresh();
        }
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // When the last page was empty, only the loading indicator is stopped. Otherwise
        // pageNumber is incremented before the request, so page 1 leads to a request for page 2.
        if (hasMoreData) {
            customRecyclerView.finishLoading();
        } else {
            presenter.loadList(++pageNumber, pageSize);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_investigation;
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        // Fills presenter through the activity component; createPresenter returns this field, so
        // it stays null until this runs.
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        adapter = new InvestigationListAdapter(this, this);
        customRecyclerView.setAdapter(adapter);
        customRecyclerView.setListener(this);
        titleBarView.setTitleText("问卷调查");
        titleBarView.setRightTextVisibility(View.VISIBLE);
        titleBarView.setTitleRightColor(R.color.colorGray3);
        titleBarView.setOnRightTextClickListener(this::onFilterButtonClick);
        showToastIfNeeded();
        this.filterBy(R.string.filter_title);
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // Paging is reset before the request so that showInvestigations treats the reply as page 1
        // and replaces the list.
        pageNumber = 1;
        hasMoreData = false;
        presenter.loadList(1, pageSize);
    }

    @Override
    public void showInvestigations(List<InvestigationBean> questionList) {
        // An empty first page shows the empty view, and the adapter is still given that list, so
        // earlier items are cleared.
        if (pageNumber == 1) {
            if (ListUtils.isEmpty(questionList)) {
                customRecyclerView.showEmptyView("暂无内容", getResources().getDrawable(R.mipmap.list_bill_empty));
            }
            adapter.setItems(questionList);
            adapter.notifyDataSetChanged();
        } else {
            adapter.appendItems(questionList);
            adapter.notifyDataSetChanged();
        }
        // An empty or null page of any number sets the flag, so the next onLoadMore stops instead
        // of requesting. For example, an empty page 3 leaves pageNumber at 3 and no page 4 is
        // asked for.
        hasMoreData = ListUtils.isEmpty(questionList);
        customRecyclerView.finishLoading();
    }

    @Override
    public void onItemClick(int position, InvestigationBean investigationBean) {
        // Items that fail isAsSign only show a toast pointing the user to the filter.
        if (investigationBean.isAsSign()) {
            AppUiUtils.startWebActivity(this, WebActivity.class, investigationBean.getUrl());
        } else {
            ToastHelper.showToast("您没有参与权限，点击筛选查看能参与的");
        }
    }
}
