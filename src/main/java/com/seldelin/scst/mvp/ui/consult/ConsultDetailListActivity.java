/*
 * Shows the paged message thread of one consultation record and sends replies to it. The record
 * comes from the intent extras "id" and "whereFrom", and whereFrom picks the title. The theme row
 * appears only when whereFrom is 4. Typed text, InputEvents from RxBus and picked images all go to
 * ConsultPresenter, and each successful reply reloads page 1. Page 1 replaces the list and scrolls
 * to its end. Later pages, fetched by load-more, are put in front of the current items.
 */
package com.seldelin.scst.mvp.ui.consult;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.util.permission.PermissionManager;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import app.ui.view.ConsultDetailView;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.presenter.ConsultPresenter;

import app.util.AppUiUtils;
import app.util.ImagePicker;
import app.util.ListUtils;
import app.util.LogUtils;
import app.util.RxBus;
import app.util.SoftKeyBoardListener;
import app.util.ToastHelper;

import base.BasePresenter2;

import callback.PermissionCallback;

/**
 * id 沟通记录id
 * whereFrom 沟通咨询（4），职工建言（1），法律服务（2），心理驿站（3）
 */
public class ConsultDetailListActivity extends BaseActivity implements CustomRecyclerView.RefreshListener,
        ConsultDetailView {
    /**
     * Filled by activityComponent.inject in initView; initData and every send path call it.
     */
    @Inject
    ConsultPresenter mPresenter;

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
    /**
     * Its height is set to the keyboard height when the keyboard shows, and it is set to GONE when
     * the keyboard hides.
     */
    @BindView(R.id.view_bt)
    View btView;//用于占据底部位置
    @BindView(R.id.rl_reply)
    RelativeLayout layoutBtm;

    private ConsultDetailItemListAdapter mAdapter;
    /**
     * Starts as the intent's "id" (0 if absent). Each non-empty page 1 replaces it with the chat
     * id of its first item.
     */
    private int mChatId;
    /**
     * Becomes true when a page comes back with no items; it is written to the log on refresh and
     * load-more.
     */
    private boolean mIsLoadOver;
    /**
     * 1-based page number sent to the presenter; loadFirstPage resets it to 1 and onLoadMore
     * increments it.
     */
    private int mPage = 0;
    private final int mPageSize = 20;
    /**
     * Source category from the class doc's mapping; 0 (the default) matches no branch, so the
     * title stays "详情".
     */
    private int mWhereFrom;
    /**
     * Sent with every reply. It is filled from the "theme" extra only when whereFrom is 4, where
     * getStringExtra gives null if that extra is missing.
     */
    private String mTheme = "";

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return mPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_detail_list;
    }

    @Override
    public void initView() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBarView.setTitleText("详情");

        mChatId = getIntent().getIntExtra("id", 0);

        mWhereFrom = getIntent().getIntExtra("whereFrom", 0);

        // Only category 4 reveals the theme row; the others just change the title.
        if(mWhereFrom==4){
            titleBarView.setTitleText("沟通咨询");
            mTheme = getIntent().getStringExtra("theme");
            layoutTheme.setVisibility(View.VISIBLE);
            tvTheme.setText(mTheme);
        }else if(mWhereFrom==1){
            titleBarView.setTitleText("职工建言");
        }else if(mWhereFrom==2){
            titleBarView.setTitleText("法律服务");
        }else if(mWhereFrom==3){
            titleBarView.setTitleText("心理驿站");
        }

        ivSelect.setOnClickListener(this::onSelectPicClick);
        tvSend.setOnClickListener(this::onSendClick);

        mAdapter = new ConsultDetailItemListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setListener(this);

        // Marks the end as reached until the first page arrives and recomputes it.
        mIsLoadOver = true;

        loadFirstPage();

        // Fills the bottom with a spacer of the keyboard's height so the layout leaves room for
        // the keyboard.
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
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

        // InputEvents posted on RxBus are sent as replies on the main thread. The subscription is
        // handed to compositeDisposable.
        Disposable disposable = RxBus.getDefault().toObservable(InputEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> sendInputEvent(event));
        // Adding it to compositeDisposable ties the subscription to that container instead of
        // leaving it open on its own.
        compositeDisposable.add(disposable);
    }

    private void onSelectPicClick(View view) {
        choosePictures();
    }

    private void onSendClick(View view) {
        String message = etInput.getText().toString();
        // Blank input shows a toast and sends nothing.
        if (TextUtils.isEmpty(message)) {
            ToastHelper.showToast("请输入内容");
            return;
        }
        showLoading("正在发送");
        mPresenter.updateConsult(mWhereFrom, mChatId,mTheme, message);
        // The field is cleared right after the request is issued, not when the reply succeeds.
        etInput.setText("");
    }

    /**
     * Same send path as the button but without the empty-text check, using the event's content.
     */
    private void sendInputEvent(InputEvent event) throws Exception {
        showLoading("正在发送");
        mPresenter.updateConsult(mWhereFrom, mChatId,mTheme, event.content);
    }

    /**
     * Resetting to page 1 makes showConsultDetail replace the list rather than prepend to it.
     */
    private void loadFirstPage() {
        mPage = 1;
        mPresenter.loadConsultDetail(mWhereFrom, mChatId, mPage, mPageSize);
    }

    private void choosePictures() {
        // Asks for storage read and write. Only the granted callback opens the picker; denial goes
        // to the default handling.
        PermissionManager.getInstance().requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        super.onPermissionGranted();

                    }

                    @Override
                    public void onRationalShow(String... permissions) {

                    }

                    @Override
                    public void onPermissionGranted(String... permissions) {
                        ImagePicker.pickImages(ConsultDetailListActivity.this, this::onImagesPicked);
                    }

                    // All picked paths go out in one upload call.
                    private void onImagesPicked(List<String> imagePaths) {
                        LogUtils.debug("图片数目:" + imagePaths.size());
                        uploadImages(imagePaths);
                    }

                    @Override
                    public void onPermissionDenied(String... permissions) {
                        super.onPermissionDenied(permissions);
                    }
                });
    }

    private void uploadImages(final List<String> imagePaths) {
        mPresenter.submitConsult(mWhereFrom, mChatId,mTheme, imagePaths);
        // Loading is shown after the request is issued; finishConsultDetail or showConsultReply
        // hides it.
        showLoading("正在上传图片");
    }

    @Override
    public void showConsultDetail(ConsultDetailItem consultDetailItem) {
        // Page 1 swaps in the whole list and shows the empty view when it has no items. Later
        // pages are added in front, so a load-more result appears above the current items.
        if (mPage == 1) {
            if (ListUtils.isEmpty(consultDetailItem.getList())) {
                recyclerView.showEmptyView("无数据",
                        getResources().getDrawable(R.mipmap.list_bill_empty));
            }else {
                mChatId = consultDetailItem.getList().get(0).getChatId();
                recyclerView.hideEmptyView();
            }
            mAdapter.setItems(consultDetailItem.getList());
        } else {
            mAdapter.prependItems(consultDetailItem.getList());
        }

        mAdapter.notifyDataSetChanged();

        // An empty page, whichever page it is, marks the end.
        mIsLoadOver = ListUtils.isEmpty(consultDetailItem.getList());

        if(mPage==1){
            // Posted so the scroll runs after the adapter change is laid out. For example, a first
            // page of 20 items scrolls to position 19.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // With zero or one item nothing is scrolled.
                    if(mAdapter.getItemCount()>1){
                        recyclerView.getRecycler().smoothScrollToPosition(mAdapter.getItemCount()-1);
                    }
                }
            });
        }

        recyclerView.finishLoad();
    }

    @Override
    public void finishConsultDetail() {
        hideLoading();
    }

    /**
     * A successful reply hides the keyboard and reloads page 1 so the new message shows at the
     * end.
     */
    @Override
    public void showConsultReply(Object response) {
        hideLoading();
        AppUiUtils.hideSoftInputFromActivity(this);
        loadFirstPage();
    }

    @Override
    public void onRefresh(RecyclerView view) {
        Log.e("XMM", "onRefresh()" + view + " isLoadOver=" + mIsLoadOver);
        mPage = 0;
        loadFirstPage();
    }

    /**
     * For example, after page 1 this requests page 2 with 20 items, and showConsultDetail puts the
     * result in front of the list.
     */
    @Override
    public void onLoadMore(RecyclerView view) {
        Log.e("XMM", "loadMore()" + view + " isLoadOver=" + mIsLoadOver);
        mPage++;
        mPresenter.loadConsultDetail(mWhereFrom, mChatId, mPage, mPageSize);
    }
}
