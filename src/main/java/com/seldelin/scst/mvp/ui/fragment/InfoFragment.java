/*
 * Shows one consultation thread, a message list with a text box and a picture button, inside
 * InfoServiceActivity; the host must be that activity, since initView casts to it. initView reads
 * whereFrom from the arguments, registers as the activity's first-tab refresher, and loads page 1.
 * showConsultDetail replaces the list on page 1, prepends higher pages, and takes chatId from page
 * 1's first item. Typed text, RxBus InputEvents and picked images all go to consultPresenter with
 * whereFrom, chatId and consultTheme, and showConsultReply reloads page 1. The loading flag is set
 * before each detail request and cleared when a result arrives.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.consult.ConsultDetailItem;
import com.seldelin.scst.mvp.bean.event.InputEvent;
import com.seldelin.scst.mvp.ui.adapter.ConsultDetailItemListAdapter;
import com.seldelin.scst.mvp.ui.consult.InfoServiceActivity;
import com.seldelin.scst.util.permission.PermissionManager;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import app.presenter.ConsultPresenter;
import app.ui.view.ConsultDetailView;
import app.util.AppUiUtils;
import app.util.ImagePicker;
import app.util.ListUtils;
import app.util.LogUtils;
import app.util.RxBus;
import app.util.SoftKeyBoardListener;
import app.util.ToastHelper;

import base.BasePresenter2;
import mvp.BaseFragment;

import callback.PermissionCallback;

import scheduler.UiSchedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * <b>@描述：</b>消息——即信息--咨询<br/>
 */
public class InfoFragment
        extends BaseFragment
        implements ConsultDetailView, InfoServiceActivity.Refreshable, CustomRecyclerView.RefreshListener {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView recyclerView;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_select_pic)
    ImageView ivSelect;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.ll_theme)
    LinearLayout layoutTheme;
    @BindView(R.id.view_bt)
    View btView;
    @BindView(R.id.rl_reply)
    RelativeLayout layoutBtm;


    /**
     * Injected in initData and handed to the base class through createPresenter.
     */
    @Inject
    ConsultPresenter consultPresenter;

    /**
     * Size of the last list received, updated only when a non-null list arrives.
     */
    private int loadedCount;
    /**
     * True while a detail request is outstanding; refresh() returns early while it is set.
     */
    boolean loading;

    /**
     * Page 1 replaces the adapter contents. onLoadMore raises this for further pages, and each of
     * those is added in front.
     */
    private int pageNumber = 0;
    private final int pageSize = 20;
    /**
     * True when the last page received had no items; pull and load-more then only stop the spinner
     * and send no request.
     */
    private boolean isListEmpty;

    private int whereFrom;
    /**
     * Starts at 0 and is set from the first item of page 1, so the first load is sent with 0.
     */
    private int chatId;
    private String consultTheme = "";
    private ConsultDetailItemListAdapter listAdapter;
    private static InfoFragment instance;

    /**
     * Every call creates the fragment: a kept instance would come back to a second
     * InfoServiceActivity with its old view and never register as its refresher.
     */
    public static InfoFragment newInstance(int whereFrom) {
            Bundle bundle = new Bundle();
            bundle.putInt("whereFrom", whereFrom);

            instance = new InfoFragment();
            instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initData() {
        component.inject(this);
    }

    @Override
    public void initView(View view) {
        titleBarView.setVisibility(View.GONE);
        // Arguments exist when the fragment is created through newInstance; they supply whereFrom
        // for every request.
        whereFrom = getArguments().getInt("whereFrom");
        ivSelect.setOnClickListener(this::onSelectPicClick);
        tvSend.setOnClickListener(this::onSendClick);
        listAdapter = new ConsultDetailItemListAdapter(getContext());
        recyclerView.setAdapter(listAdapter);
        recyclerView.setListener(this);
        // Both flags are true before the first load, so until page 1 arrives refresh() is ignored
        // and pull gestures only end the spinner.
        isListEmpty = true;
        loading = true;
        reloadList();
        // While the soft keyboard is up, btView is set to the keyboard's height and shown; it is
        // hidden when the keyboard closes.
        SoftKeyBoardListener.attach(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {
                btView.getLayoutParams().height = height;
                btView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden(int height) {
                btView.setVisibility(View.GONE);
            }
        });
        ((InfoServiceActivity) getActivity()).setFirstTabRefresher(this);
        // An InputEvent posted on RxBus while this subscription lives sends its content as a
        // reply, handled on the main thread.
        disposables.add(RxBus.getDefault().toObservable(InputEvent.class)
                .observeOn(UiSchedulers.main())
                .subscribe(this::sendInputEvent));
    }

    private void sendInputEvent(InputEvent event) throws Exception {
        showLoading("正在发送");
        consultPresenter.updateConsult(whereFrom, chatId, consultTheme, event.content);
    }

    private void onSendClick(View view) {
        String s = etInput.getText().toString();
        // Empty input only shows a toast. Otherwise the box is cleared right after the request
        // starts, without waiting for the result.
        if (TextUtils.isEmpty(s)) {
            ToastHelper.showToast("请输入内容");
            return;
        }

        showLoading("正在发送");
        consultPresenter.updateConsult(whereFrom, chatId, consultTheme, s);
        etInput.setText("");
    }

    private void loadMore() {
        // Issues the same page-1 request as reloadList.
        loading = true;
        pageNumber = 1;
        consultPresenter.loadConsultDetail(whereFrom, chatId, pageNumber, pageSize);
    }

    private void reloadList() {
        loading = true;
        pageNumber = 1;
        consultPresenter.loadConsultDetail(whereFrom, chatId, pageNumber, pageSize);
    }

    @Override
    public void onRefresh(RecyclerView view) {
        // With an empty list, a pull only ends the spinner.
        if (isListEmpty) {
            recyclerView.finishRefresh();
        } else {
            reloadList();
        }
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        if (isListEmpty) {
            recyclerView.finishRefresh();
        } else {
            loading = true;
            // Pre-increment, so the request asks for the next page: after page 1 it requests 2,
            // and the result is prepended.
            consultPresenter.loadConsultDetail(whereFrom, chatId, ++pageNumber, pageSize);
        }
    }

    @Override
    public void refresh() {
        // Skipped while a load is outstanding, so refreshes from the activity do not stack up
        // requests.
        if (loading) {
            return;
        }

        showLoading("正在刷新...");
        loadMore();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_detail_list;
    }

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return consultPresenter;
    }

    @Override
    public void finishConsultDetail() {

    }

    @Override
    public void showConsultDetail(ConsultDetailItem item) {
        loading = false;
        hideLoading();

        if (item != null && item.getList() != null) {
            loadedCount = item.getList().size();
        }

        // Page 1 replaces the items and decides the empty state; any other page is added in front
        // of what is shown.
        if (pageNumber == 1) {
            if (ListUtils.isEmpty(item.getList())) {
                recyclerView.showEmpty("无数据", getResources().getDrawable(R.mipmap.list_bill_empty));
            } else {
                // chatId comes from page 1's first item, so later sends and loads address that
                // chat.
                chatId = item.getList().get(0).getChatId();
                recyclerView.hideEmpty();
            }
            listAdapter.setItems(item.getList());
        } else {
            listAdapter.prependItems(item.getList());
        }
        listAdapter.notifyDataSetChanged();

        // An empty page of any number sets isListEmpty, which blocks pulls and load-more until a
        // later load brings items.
        isListEmpty = ListUtils.isEmpty(item.getList());

        if (pageNumber == 1) {
            // Posted so it runs after the list change has been applied. It scrolls to the last
            // item only when there are at least two.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (listAdapter.getItemCount() > 1) {
                        recyclerView.getRecycler().smoothScrollToPosition(listAdapter.getItemCount() - 1);
                    }
                }
            });
        }

        recyclerView.finishRefresh();
    }

    @Override
    public void showConsultReply(Object object) {
        // Once a reply is accepted, the keyboard is hidden and page 1 reloads so the new message
        // appears.
        hideLoading();
        AppUiUtils.hideSoftInputFromActivity(getActivity());
        reloadList();
    }

    private void onSelectPicClick(View view) {
        pickImages();
    }


    private void pickImages() {
        // The picker opens only after both storage permissions are granted, and only the varargs
        // onPermissionGranted overload opens it.
        PermissionManager.getInstance().requestPermissions(getActivity(), new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        }, new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                super.onPermissionGranted();
            }

            @Override
            public void onRationalShow(String... permissions) {

            }

            @Override
            public void onPermissionDenied(String... permissions) {
                super.onPermissionDenied(permissions);
            }

            @Override
            public void onPermissionGranted(String... permissions) {
                ImagePicker.selectImages((AppCompatActivity) InfoFragment.this.getActivity(),
                        images -> onImagesPicked(images));
            }

            // Picked image paths are uploaded right away, with no confirmation step.
            private void onImagesPicked(List<String> images) {
                LogUtils.debug("图片数目:" + images.size());
                uploadImages(images);
            }
        });
    }


    private void uploadImages(List<String> images) {
        // The upload dialog is shown after the submit call has already been made.
        consultPresenter.submitConsult(whereFrom, chatId, consultTheme, images);
        showLoading("正在上传图片");
    }
}
