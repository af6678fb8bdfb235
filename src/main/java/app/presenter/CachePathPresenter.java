/*
 * Publishes a moment made of text and an optional video or set of pictures through ReservedApi,
 * and shows the stored MomentItemBean on the MomentItemView. Each file is turned into base64
 * before the request starts. The view shows a loading state from send until either outcome, and
 * the request's Disposable joins the inherited disposables.
 */
package app.presenter;

import app.api.ReservedApi;

import app.ui.view.MomentItemView;

import app.util.AppUiUtils;
import app.util.CommonUtils;

import base.BasePresenter;

import callback.ResultCallback;

import com.seldelin.scst.mvp.bean.MomentItemBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CachePathPresenter extends BasePresenter<MomentItemView, Void> {
    private String cachePath;
    private final ReservedApi service;

    @Inject
    public CachePathPresenter(ReservedApi service) {
        // Resolved once per presenter as the absolute path of the app-specific external files
        // directory, taken from the application context.
        this.cachePath = AppUiUtils.getAppContext().getExternalFilesDir("").getAbsolutePath();
        this.service = service;
    }

    /**
     * Publishes the text with the video when there is one, else with the pictures (none makes a
     * text-only moment). The files go out as base64; the stored moment reaches showMomentItem.
     */
    public void publishMoment(String content, List<String> pictures, String videoPath) {
        // Example: videoPath "/v.mp4" with two pictures gives TYPE_VIDEO. A null videoPath with an
        // empty list gives TYPE_TXT. When videoPath is null, pictures must be non-null, because
        // isEmpty is called on it.
        int type = videoPath != null ? MomentItemBean.TYPE_VIDEO
                : pictures.isEmpty() ? MomentItemBean.TYPE_TXT : MomentItemBean.TYPE_PHOTO;
        List<String> files = new ArrayList<>();
        // When a video is given, the pictures are skipped, so exactly one file goes up. Otherwise
        // every picture goes up in list order.
        for (String path : videoPath != null ? Collections.singletonList(videoPath) : pictures) {
            // Encoding happens here, on the calling thread, before any network call is made.
            files.add(CommonUtils.fileToBase64(new File(path)));
        }
        // This line has no null check, so publishMoment must be called while a view is attached.
        getView().showLoading("发布中...");
        service.publishMoment(content, type, files, new ResultCallback<MomentItemBean>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(MomentItemBean result) {
                // Both callbacks check for a view first, because the answer can come back after
                // the view has gone.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMomentItem(result);
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }
}
