/*
 * Drives a moment detail screen through MomentApi: deleting a moment, loading one moment, reading
 * a count, and sending a report. Each method hands MomentApi a ResultCallback that adds its
 * Disposable to compositeDisposable. Where a loading indicator was shown, the callback hides it on
 * both success and failure, always after checking that the view is still attached.
 */
package app.presenter;

import app.api.MomentApi;
import base.BasePresenter;
import callback.ResultCallback;
import app.ui.view.MomentDetailView;

import com.seldelin.scst.mvp.bean.MomentItemBean;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MomentPresenter extends BasePresenter<MomentDetailView, Void> {

    private final MomentApi momentModel;

    @Inject
    public MomentPresenter(MomentApi momentModel) {
        this.momentModel = momentModel;
    }


    /**
     * The type argument is what MomentApi.deleteMoment receives. Success hides loading and then
     * calls finishMomentLoad; failure only hides loading.
     */
    public void deleteMoment(int type) {
        if (getView() != null) {
            getView().showLoading("删除中...");
        }
        momentModel.deleteMoment(type, new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(Object result) {
                // The view is checked again in the callback because it may have detached while the
                // delete was running.
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                getView().finishMomentLoad();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
            }
        });
    }

    public void loadMoment(int id) {
        if (getView() != null) {
            getView().showLoading("获取数据中...");
        }
        // On failure the view gets showMomentDetail(null) after loading is hidden, so it must
        // treat null as a failed load.
        momentModel.getMomentDetail(id, new ResultCallback<MomentItemBean>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(MomentItemBean result) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                getView().showMomentDetail(result);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                getView().showMomentDetail(null);
            }
        });
    }

    public void loadUnreadCount() {
        // No loading indicator is shown here. The Integer count goes to showMomentStatus, and
        // failures leave the view unchanged.
        momentModel.getMomentCount(new ResultCallback<Integer>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(Integer result) {
                if (getView() == null) {
                    return;
                }
                getView().showMomentStatus(result);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void reportMoment(int mid, int type, String text) {
        // Unlike the other methods, the whole request sits inside this check: with no view
        // attached, nothing is sent at all.
        if (getView() != null) {
            getView().showLoading("举报中...");
            // mid, type and text go to publishMoment in that order, and success ends with
            // showMomentEmpty.
            momentModel.publishMoment(mid, type, text, new ResultCallback<Object>() {
                @Override
                public void beforeRequest(Disposable disposable) {
                    compositeDisposable.add(disposable);
                }

                @Override
                public void onSuccess(Object result) {
                    if (getView() == null) {
                        return;
                    }
                    getView().hideLoading();
                    getView().showMomentEmpty();
                }

                @Override
                public void onError(String msg) {
                    if (getView() == null) {
                        return;
                    }
                    getView().hideLoading();
                }
            });
        }
    }
}
