/*
 * Deletes moments and loads pages of a user's moments through MomentApi for a MomentPagingView.
 * deleteMoment wraps its request in showLoading and hideLoading and calls finishMomentPaging on
 * success. loadMoments splits a MomentListBean into its count and list for the view. Both methods
 * store their request's Disposable in the inherited disposables through beforeRequest.
 */
package app.presenter;

import app.api.MomentApi;

import app.ui.view.MomentPagingView;

import base.BasePresenter;

import callback.ResultCallback;

import com.seldelin.scst.mvp.bean.MomentListBean;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MomentPresenter2 extends BasePresenter<MomentPagingView,Void> {
    private final MomentApi momentRepository;

    @Inject
    public MomentPresenter2(MomentApi momentRepository) {
        this.momentRepository = momentRepository;
    }

    public void deleteMoment(int momentId) {
        if (getView() != null) {
            // The loading message appears before the request starts, so each outcome has to
            // dismiss it, which is why both onSuccess and onError call hideLoading.
            getView().showLoading("删除中...");
        }
        momentRepository.deleteMoment(momentId, new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
               disposables.add(disposable);
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() != null) {
                    getView().hideLoading();
                    // After a successful delete the loading indicator is hidden first, then
                    // finishMomentPaging is called.
                    getView().finishMomentPaging();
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

    public void loadMoments(int userId, int page) {
        momentRepository.getUserMoments(userId, page, new ResultCallback<MomentListBean>() {
            @Override
            public void onSuccess(MomentListBean pagerResult) {
                if (getView() != null) {
                    // The bean's count and list are passed to the view as two separate arguments.
                    getView().showMomentPaging(pagerResult.getCount(), pagerResult.getList());
                }
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    // On failure the view receives a count of 0 and a null list, so
                    // showMomentPaging must accept null.
                    getView().showMomentPaging(0, null);
                }
            }
        });
    }

}
