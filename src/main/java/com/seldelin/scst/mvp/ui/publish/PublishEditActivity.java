/*
 * Lets the user write a post with attached pictures or one video and publish it through the
 * injected presenter. Media comes from a bottom popup by one of two routes: the capture screen,
 * started with request code 1, or the Matisse gallery picker, started with request code 2.
 * onActivityResult hands each returned path to EditPublishAdapter, which holds the attachments.
 * Submitting sends the text, the adapter's picture list and its video path to
 * CachePathPresenter.publishMoment, and the presenter answers through showMomentItem. A back press
 * asks for confirmation whenever text, a video or pictures are present.
 */
package com.seldelin.scst.mvp.ui.publish;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.MomentItemBean;
import com.seldelin.scst.mvp.ui.adapter.EditPublishAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.TitleBarView;

import app.presenter.CachePathPresenter;
import app.ui.view.MomentItemView;

import io.reactivex.disposables.Disposable;

import popup.MediaPopupWindow;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.util.AppUiUtils;
import app.util.FileUtils2;
import app.util.RxBus;
import app.util.ToastHelper;

import base.BasePresenter2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

// 发帖子
public class PublishEditActivity extends BaseActivity implements EditPublishAdapter.OnAddClickListener, MomentItemView {

    /**
     * Filled in by activityComponent.inject in initView, so createPresenter returns null if it is
     * called before initView has run.
     */
    @Inject
    CachePathPresenter presenter;

    @BindView(R.id.root_layout) LinearLayout rootLayout;
    @BindView(R.id.title_bar) TitleBarView titleBar;
    @BindView(R.id.content_edit) EditText contentEdit;
    @BindView(R.id.length_view) TextView lengthView;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private EditPublishAdapter adapter;
    private MediaPopupWindow popupMenu;

    private Dialog exitDialog;

    private RxPermissions rxPermissions;
    /**
     * Records, for each picked picture path, whether the picker's original option was on for that
     * pick; picking the same path again overwrites its entry.
     */
    private HashMap<String, Boolean> selectedOriginals = new HashMap<>();

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_edit_layout;
    }

    @Override
    public void initView() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitleLeftColor(R.color.btn_text_color);
        titleBar.setTitleRightColor(R.color.btn_text_color);
        titleBar.setTitleRightStr("发布");
        titleBar.setOnRightTextClickListener(this::onRightTextClick);

        // Attachments show three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new EditPublishAdapter(this);
        recyclerView.setAdapter(adapter);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the live character count against 500, e.g. 12 typed characters read
                // "12/500".
                lengthView.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Asks for microphone and camera together before opening the capture screen; if either is
     * refused, a toast is shown and nothing opens.
     */
    private void requestMediaPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        Disposable disposable = rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (!aBoolean) {
                ToastHelper.show("请打开相关权限！");
                return;
            }
            // With no video mode and no pictures, false goes into the onlyPhoto extra; once
            // pictures are held or the adapter is in video mode, true is passed.
            if (!adapter.isVideoMode() && adapter.getPicCount() == 0) {
                PublishMediaPicker.startMakeVideo(this, false);
            } else {
                PublishMediaPicker.startMakeVideo(this, true);
            }
        });
        // Held in compositeDisposable so the subscription is tied to the activity rather than left
        // running.
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK && data != null) {

            // 相册选择结果
            if (requestCode == 2) {
                // Code 2 comes from PublishMediaPicker: pickVideo's filter returns media_type 1
                // with a path under "mediaPth", and any other value, including the default -1 when
                // the extra is absent, is read as a Matisse picture result.
                int type = data.getIntExtra("media_type", -1);
                if (type == 1) {
                    String videoPath = data.getStringExtra("mediaPth");
                    double videoMBDouble = FileUtils2.getFileSize(videoPath, 3);
                    // A video whose size from FileUtils2.getFileSize(path, 3) is above 100 is
                    // refused with a toast and not attached.
                    if (videoMBDouble > 100) {
                        Toast.makeText(this, "视频过大", Toast.LENGTH_LONG).show();
                    } else {
                        adapter.showVideo(videoPath);
                    }
                } else {
                    List<String> paths = PublishMediaPicker.getSelectedPaths(this, data);
                    boolean isOriginal = PublishMediaPicker.isOriginalSelected(data);
                    for (String path : paths) {
                        selectedOriginals.put(path, isOriginal);
                    }
                    // The cast holds because getSelectedPaths declares an ArrayList return.
                    adapter.addPictures((ArrayList<String>) paths);
                }

                return;
            }

            // 拍摄结果
            if (requestCode == 1) {
                // The capture screen reports media_type as a boolean and uses the same "mediaPth"
                // key for a photo, which is attached as a one-item picture list.
                boolean isVideo = data.getBooleanExtra("media_type", false);
                String videoPath = data.getStringExtra("mediaPth");
                if (isVideo) {
                    adapter.showVideo(videoPath);
                } else {
                    ArrayList<String> selectedPictureList = new ArrayList<>();
                    selectedPictureList.add(videoPath);
                    adapter.addPictures(selectedPictureList);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves at once only when the text, the video path and the picture count are all empty;
        // otherwise the dialog's positive button calls the superclass handler itself.
        if (TextUtils.isEmpty(contentEdit.getText())
                && TextUtils.isEmpty(adapter.getVideoPath())
                && adapter.getPicCount() <= 0) {
            super.onBackPressed();
        } else {
            exitDialog = new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage("确定要退出编辑吗？")
                    .setPositiveButton("退出", (dialog, which) -> {
                        dialog.dismiss();
                        super.onBackPressed();
                    })
                    .setNegativeButton("取消", null).create();
            exitDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a still-showing confirmation dialog from outliving its activity
        // window.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    private void onRightTextClick(View view) {
        submitContent();
    }

    private void submitContent() {
        // Whitespace-only text is refused, but the text sent to the presenter is the untrimmed
        // original.
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            ToastHelper.show("请输入内容！");
            return;
        }
        AppUiUtils.hideSoftInputFromView(this, contentEdit);
        presenter.publishMoment(contentEdit.getText().toString(), adapter.getPictures(), adapter.getVideoPath());
    }

    /**
     * The published moment goes to the feed through the bus, and the editor closes.
     */
    @Override
    public void showMomentItem(MomentItemBean itemBean) {
        ToastHelper.show("发布成功！");
        RxBus.getDefault().post(itemBean);
        finish();
    }

    @Override
    public void onAddClick() {
        showMediaPopup();
    }

    /**
     * The popup is built on first use and reused afterwards; positions 0 and 1 follow the order of
     * texts and pics.
     */
    private void showMediaPopup() {
        AppUiUtils.hideSoftInputFromView(this, contentEdit);
        if (popupMenu == null) {
            List<String> texts = Arrays.asList("拍摄", "从相册选择");
            List<Integer> pics = Arrays.asList(R.mipmap.send_ic_cam, R.mipmap.send_ic_pic);
            popupMenu = new MediaPopupWindow(this, (view, position) -> {
                if (position == 0) {
                    requestMediaPermissions();
                } else if (position == 1) {
                    // Once the editor holds pictures or is in video mode, only images are offered,
                    // capped so the total stays at 9, e.g. 4 held allow 5 more; an empty editor
                    // opens pickVideo's all-media picker.
                    if (adapter.isVideoMode() || adapter.getPicCount() != 0) { // 选择图片
                        PublishMediaPicker.pickImages(this, 9 - adapter.getPicCount());
                    } else { // 选择视频
                        PublishMediaPicker.pickVideo(this);
                    }
                }
            }, rootLayout, texts, pics, "");
        }
        popupMenu.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
