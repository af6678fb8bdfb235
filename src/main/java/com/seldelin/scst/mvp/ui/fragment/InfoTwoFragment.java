/*
 * Shows one consultation conversation as a paged list and sends text or picture replies to it.
 * Pages are requested through consultPresenter and handled in showConsultDetail. Page 1 replaces
 * the list and takes the chatId from its first item, and later pages are added above the current
 * items. Replies come from the send button, from InputEvent posts on RxBus, or from picked images.
 * showConsultReply hides the loader and reloads page 1. The loading flag guards refresh() against
 * overlapping loads, and hasNoMore decides whether pull-to-refresh and load-more do anything.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.Manifest;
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

import mvp.BaseFragment;

import butterknife.BindView;

import callback.PermissionCallback;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.consult.ConsultDetailItem;
import com.seldelin.scst.mvp.bean.event.InputEvent;
import com.seldelin.scst.mvp.ui.adapter.ConsultDetailItemListAdapter;
import com.seldelin.scst.mvp.ui.consult.InfoServiceActivity;
import com.seldelin.scst.util.permission.PermissionManager;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import app.ui.view.ConsultDetailView;

import base.BasePresenter2;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import app.presenter.ConsultPresenter;

import app.util.AppUiUtils;
import app.util.ImagePicker;
import app.util.ListUtils;
import app.util.LogUtils;
import app.util.RxBus;
import app.util.SoftKeyBoardListener;
import app.util.ToastHelper;

public class InfoTwoFragment extends BaseFragment implements CustomRecyclerView.RefreshListener, ConsultDetailView, InfoServiceActivity.Reloadable {
    @Inject
    ConsultPresenter consultPresenter;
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
     * Every call creates the fragment: a kept instance would come back to a second
     * InfoServiceActivity with its old view and never register as its refresher.
     */
    public static InfoTwoFragment newInstance(int whereFrom) {
            InfoTwoFragment instance = new InfoTwoFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("whereFrom", whereFrom);
            instance.setArguments(bundle);
        return instance;
    }

    private ConsultDetailItemListAdapter adapter;
    /**
     * True from the moment a page request is issued until showConsultDetail runs; refresh() does
     * nothing while it is set.
     */
    private boolean loading;
    /**
     * Set from whether the last page came back empty; while true, pull-to-refresh and load-more
     * only stop the list's spinner.
     */
    private boolean hasNoMore;
    //当前页码
    private int page = 0;
    private int whereFrom;
    //每页条数
    private final int pageSize = 20;

    /**
     * Stays 0 until a non-empty page 1 arrives, so the first load is sent with 0; after that it is
     * used by every load, reply and upload.
     */
    private int chatId;
    private int totalCount;

    /**
     * Passed with every reply and upload; this class never assigns it another value.
     */
    private String replyText = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_detail_list;
    }

    @Override
    public void initData() {
        component.inject(this);
    }

    @Override
    public void initView(View view) {
        titleBarView.setVisibility(View.GONE);
        // The arguments must carry whereFrom, as newInstance ensures; the value is passed
        // unchanged to every presenter call.
        whereFrom = getArguments().getInt("whereFrom");

        ivSelect.setOnClickListener(this::onSelectPicClick);
        tvSend.setOnClickListener(this::onSendClick);

        adapter = new ConsultDetailItemListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setListener(this);
        // Starting with both flags true blocks refresh(), load-more and pull-to-refresh until the
        // first page has been shown.
        hasNoMore = true;
        loading = true;
        loadFirstPage();

        //监听键盘显示或者隐藏
        SoftKeyBoardListener.attach(getActivity(),new SoftKeyBoardListener.OnSoftKeyBoardChangeListener(){

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                btView.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // The spacer below the reply bar is sized to the reported keyboard height each
                // time the keyboard opens.
                btView.getLayoutParams().height = keyboardHeight;
                btView.setVisibility(View.VISIBLE);
            }
        });

        ((InfoServiceActivity)getActivity()).setSecondTabRefresher(this);

        // InputEvent posts are handled as replies on the main thread, and the subscription is kept
        // in disposables.
        Disposable d =  RxBus.getInstance().toObservable(InputEvent.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onInputEvent);
        disposables.add(d);

    }

    private void onSelectPicClick(View view){
        requestPermissionAndPick();
    }

    private void onSendClick(View view){
        String content = etInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showToast("请输入内容");
            return;
        }
        showLoading("正在发送");
        consultPresenter.updateConsult(whereFrom, chatId, replyText,content);
        // The input is cleared as soon as the request is sent, before any result is known.
        etInput.setText("");
    }

    /**
     * Works like the send button, but takes its text from the event and neither checks for empty
     * content nor clears the input.
     */
    private void onInputEvent(InputEvent event) throws Exception{
        showLoading("正在发送");
        consultPresenter.updateConsult(whereFrom, chatId, replyText, event.content);
    }

    @Override
    public void refresh() {
        if (loading) {
            return;
        }
        showLoading("正在刷新...");
        refreshData();
    }

    private void refreshData() {
        loading = true;
        page = 1;
        //刷新
        consultPresenter.loadConsultDetail(whereFrom, chatId,page, pageSize);
    }

    //加载第一页
    private void loadFirstPage() {
        loading = true;
        page = 1;
        // Passes 20 directly, which is the same value as pageSize.
        consultPresenter.loadConsultDetail(whereFrom, chatId,page, 20);
    }

    private void requestPermissionAndPick() {
        PermissionManager.getInstance()
                .request(getActivity(), new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        super.onPermissionGranted();
                    }

                    @Override
                    public void onPermissionGranted(String... permission) {
                        // Only the varargs grant callback opens the picker; the no-argument grant
                        // and the denial are left to PermissionCallback.
                        ImagePicker.pickImages((AppCompatActivity) getActivity(), (list) -> {
                            onPicturesPicked(list);
                        });
                    }

                    @Override
                    public void onPermissionDenied(String... permission) {
                        super.onPermissionDenied(permission);
                    }

                    @Override
                    public void onRationalShow(String... permission) {
                    }
                });
    }

    private void onPicturesPicked(List<String> paths) {
        LogUtils.debug("图片数目:" + paths.size());
        uploadPictures(paths);
    }

    private void uploadPictures(List<String> paths) {
        consultPresenter.submitConsult(whereFrom, chatId, replyText, paths);
        // The loader is shown after the upload request has already been handed to the presenter.
        showLoading("正在上传图片");
    }

    @Override
    public void showConsultDetail(ConsultDetailItem detailItem) {
        this.loading = false;
        hideLoading();
        if (detailItem != null && detailItem.getList() != null){
            totalCount = detailItem.getList().size();
        }
        if (page == 1) {
            // For an empty page 1 the empty view is shown and chatId keeps its old value;
            // otherwise chatId is taken from the first item.
            if(ListUtils.isEmpty(detailItem.getList())) {
                recyclerView.showEmptyView("无数据", getResources().getDrawable(R.mipmap.list_bill_empty));
            } else {
                //获取chatId
                this.chatId = detailItem.getList().get(0).getChatId();
                recyclerView.hideEmptyView();
            }
            adapter.setItems(detailItem.getList());
        } else {
            // Pages after the first are inserted at the top, so each older page appears above what
            // is already shown.
            adapter.prependItems(detailItem.getList());
        }
        adapter.notifyDataSetChanged();
        // Any empty page, including page 1, sets hasNoMore, so later load-more calls stop at once.
        this.hasNoMore = ListUtils.isEmpty(detailItem.getList());
        if (page == 1){
            // Posted to the view's queue so the scroll runs after this update has been handed to
            // the list; with one item or none, no scroll happens.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter.getItemCount() > 1)
                        recyclerView.getRecycler().smoothScrollToPosition(adapter.getItemCount() - 1);
                }
            });
        }
        recyclerView.finishLoading();

    }

    @Override
    public void finishConsultDetail() {

    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        if (hasNoMore) {
            this.recyclerView.finishLoading();
        } else {
            loading = true;
            // page is advanced before the request, so with page 1 shown the next request asks for
            // page 2.
            consultPresenter.loadConsultDetail(whereFrom , chatId ,++page, pageSize);
        }
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        if (hasNoMore) {
            this.recyclerView.finishLoading();
        } else {
            // Reloads page 1 only while more pages are still expected.
            loadFirstPage();
        }
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return consultPresenter;
    }

    @Override
    public void showConsultReply(Object o) {
        hideLoading();
        AppUiUtils.hideSoftInputFromActivity(getActivity());
        // After a reply the list is reloaded from page 1, which also scrolls to the last item.
        loadFirstPage();
    }
}
