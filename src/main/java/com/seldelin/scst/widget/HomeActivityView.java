/*
 * Loads a list of AdviceItem data through an AdviceListPresenter and shows it in a vertical
 * RecyclerView under a fixed title. The view attaches itself to the presenter when built. loadData
 * starts a request, and the presenter's showAdviceList hands the result to setList and then fires
 * the load-finished listener. Item clicks from the adapter are forwarded to the click listener
 * with the item looked up in this view's own list.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.Nullable;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.AdviceItem;
import com.seldelin.scst.mvp.ui.adapter.AdviceAdapter;

import app.presenter.AdviceListPresenter;
import app.ui.view.AdviceListView;
import app.util.ListUtils;
import network.AppComponent;

import java.util.List;

public class HomeActivityView<T> extends LinearLayout implements AdviceListView {
    private TextView titleView;
    private RecyclerView recyclerView;
    private HomeBannerView.OnBannerClickListener<T> itemClickListener;
    private AdviceListPresenter presenter;
    private int pageSize = 4;
    private AdviceAdapter adapter;
    private OnLoadFinishListener loadFinishListener;
    private List<T> items;


    public HomeActivityView(Context context) {
        this(context, null);
    }

    public HomeActivityView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeActivityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_member_layout, this);
        titleView = findViewById(R.id.title_view);
        titleView.setText("工会风采");
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setPadding(0, 0, 0, 0);

        // The adapter's click callback goes to onItemClick, which ignores the adapter's item and
        // uses only the position.
        adapter = new AdviceAdapter(recyclerView, (position, item) -> onItemClick(position, item));
        recyclerView.setAdapter(adapter);
        presenter = new AdviceListPresenter(AppComponent.getInstance().getApiService());
        presenter.attachView(this);
    }

    private void onItemClick(int position, Object item) {
        if (itemClickListener != null) {
            // The position indexes the list given to setList, so it must match the adapter's
            // order.
            itemClickListener.onItemClick(position, items.get(position));
        }
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onLoadComplete() {
        if (loadFinishListener != null) {
            loadFinishListener.onLoadFinish();
        }

    }

    @Override
    public void showAdviceList(List<AdviceItem> items) {
        // This cast is unchecked, so T is expected to be AdviceItem whenever data comes from the
        // presenter.
        setList((List<T>) items);
        onLoadComplete();
    }

    public void setItemClickListener(HomeBannerView.OnBannerClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setList(List<T> items) {
        // An empty or null list hides the section but is still handed to the adapter.
        if (ListUtils.isEmpty(items)) {
            setVisibility(View.GONE);
        }
        this.items = items;
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public void setOnLoadFinishListener(OnLoadFinishListener loadFinishListener) {
        this.loadFinishListener = loadFinishListener;
    }

    public interface OnLoadFinishListener {
        void onLoadFinish();
    }

    public void loadData() {
        // The result comes back through showAdviceList.
        presenter.loadAdviceList(pageSize, 1, 10);
    }
}
