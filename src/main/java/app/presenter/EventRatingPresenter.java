/*
 * Sends two kinds of rating requests through StubApi and, once either succeeds, tells a
 * RefreshView to stop its refreshing indicator. submitRating calls fetchStubDetail and
 * cancelRating calls fetchStubList. Both register their Disposable with compositeDisposable and
 * take no action on failure.
 */
package app.presenter;

import app.api.StubApi;
import base.BasePresenter;
import callback.ResultCallback;
import app.ui.view.RefreshView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class EventRatingPresenter extends BasePresenter<RefreshView, Void> {

    private final StubApi eventModel;

    @Inject
    public EventRatingPresenter(StubApi eventModel) {
        this.eventModel = eventModel;
    }


    public void submitRating(int id, int stars, int disable, String reason) {
        // Arguments go out in the order id, stars, disable, reason, matching this method's
        // parameter order.
        eventModel.fetchStubDetail(id, stars, disable, reason, new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(Object result) {
                if (view == null || getView() == null) {
                    return;
                }
                getView().hideRefreshing();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void cancelRating(int disable, int stars, int id) {
        // The parameter order here is disable, stars, id, and fetchStubList receives them in that
        // same order, unlike submitRating, where id comes first.
        eventModel.fetchStubList(disable, stars, id, new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(Object result) {
                if (view == null || getView() == null) {
                    return;
                }
                getView().hideRefreshing();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
