/*
 * Issues two StubResultApi requests that differ only in their second argument, 0 in loadFirstCount
 * and 1 in loadSecondCount, and notifies an ActionView when each succeeds. loadFirstCount ends
 * with showCouponEmpty and loadSecondCount ends with finishCouponLoad. Neither method passes the
 * response data to the view. Both store their Disposable in the inherited disposables through
 * beforeRequest.
 */
package app.presenter;

import app.api.StubResultApi;

import app.ui.view.ActionView;

import base.BasePresenter;

import callback.ResultCallback;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AttendanceCountPresenter extends BasePresenter<ActionView,Void> {

    private final StubResultApi attendanceRepository;

    @Inject
    public AttendanceCountPresenter(StubResultApi attendanceRepository) {
        this.attendanceRepository = attendanceRepository;
    }

    public void loadFirstCount(int page, int pageSize) {
        // The arguments are page, the fixed value 0, pageSize and then the callback.
        attendanceRepository.fetchStubResult(page, 0, pageSize, new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(Object data) {
                // Both the view field and getView() are checked, and either one being null stops
                // the callback before the view is touched.
                if (view == null) {
                    return;
                }

                if (getView() == null) {
                    return;
                }
                getView().showCouponEmpty();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void loadSecondCount(int page, int pageSize) {
        // Same request as loadFirstCount, with 1 in place of 0 as the second argument.
        attendanceRepository.fetchStubResult(page, 1, pageSize, new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(Object data) {
                if (view == null) {
                    return;
                }

                if (getView() == null) {
                    return;
                }
                // A successful second request ends in finishCouponLoad rather than
                // showCouponEmpty.
                getView().finishCouponLoad();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
