/*
 * Reads a Boolean through MessageApi.checkUnread and shows it on a SwitchView. The callback stores
 * the request's Disposable. On success it passes the Boolean to setSwitchState and on error it
 * turns the switch off, in both cases only when a view is attached.
 */
package app.presenter;

import app.api.MessageApi;

import app.ui.view.SwitchView;

import base.BasePresenter;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import callback.ResultCallback;

public class PayPwdStatusPresenter extends BasePresenter<SwitchView, Void> {

    private final MessageApi api;

    @Inject
    public PayPwdStatusPresenter(MessageApi messageApi) {
        api = messageApi;
    }

    public void loadPayPwdStatus() {
        api.checkUnread(new ResultCallback<Boolean>() {

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // A failed check leaves the switch off rather than unchanged.
                getView().setSwitchState(false);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(Boolean isKnown) {
                if (getView() == null) {
                    return;
                }
                getView().setSwitchState(isKnown);
            }
        });
    }

}
