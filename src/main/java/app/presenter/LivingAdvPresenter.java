/*
 * Drives an AppLivingView through two independent requests on AdvApi: loadLiving fetches
 * live-broadcast info, and loadAdv fetches an advert for a position. Each passes a ResultCallback
 * that stores the request's Disposable in disposables before the request runs and does nothing
 * once the view is gone. The two calls share no state, so they may be made in any order.
 */
package app.presenter;

import com.seldelin.scst.mvp.bean.Adv;
import com.seldelin.scst.mvp.bean.AppLivingBean;

import io.reactivex.disposables.Disposable;

import app.api.AdvApi;
import app.ui.view.AppLivingView;

import base.BasePresenter;

import callback.ResultCallback;

import javax.inject.Inject;

public class LivingAdvPresenter extends BasePresenter<AppLivingView, Void> {
    private final AdvApi repository;

    @Inject
    public LivingAdvPresenter(AdvApi repository) {
        this.repository = repository;
    }

    public void loadLiving(String broadcastId, String type) {
        // A null broadcastId is sent as an empty key rather than passed on as null.
        String key = broadcastId;
        if (key == null) {
            key = "";
        }
        repository.loginLivingApp(key, type, new ResultCallback<AppLivingBean>() {
            @Override
            public void onSuccess(AppLivingBean result) {
                if (getView() == null) {
                    return;
                }
                getView().showLivingInfo(result);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() == null) {
                    return;
                }
                // A failed live-info request hands its error text to showLinkUrl, not to a general
                // message display.
                getView().showLinkUrl(errorMsg);
            }
        });
    }

    /**
     * Each call makes its own request, and the callback does not carry the position, so with
     * several positions requested the view sees the adverts in arrival order.
     */
    public void loadAdv(int postion) {
        repository.fetchAdv(postion, new ResultCallback<Adv>() {
            @Override
            public void onSuccess(Adv result) {
                if (getView() == null) return;
                getView().showAdvert(result);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() == null) return;
                getView().showAdvFailed(errorMsg);
            }

        });

    }


}
