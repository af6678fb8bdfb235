/*
 * Drives the pay-password screens of a ConditionView through AccountApi. Each public method makes
 * one AccountApi call with its own ResultCallback. Every callback adds the request's Disposable to
 * the inherited disposables and then, if a view is attached, moves the screen on: it shows
 * conditions, resets or clears them, opens the picker, or toggles condition loading. Errors are
 * ignored except where loading has to be hidden or a message logged.
 */
package app.presenter;

import android.util.Log;

import app.api.AccountApi;

import app.ui.view.ConditionView;

import com.seldelin.scst.mvp.bean.Condition;

import base.BasePresenter;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import callback.ResultCallback;

public class PayPwdPresenter extends BasePresenter<ConditionView, Void> {

    private final AccountApi api;

    @Inject
    public PayPwdPresenter(AccountApi accountApi) {
        api = accountApi;
    }

    /**
     * Fetches the current Condition and shows it; on error only a log line is written.
     */
    public void loadCondition() {
        api.fetchCondition(new ResultCallback<Condition>() {
            @Override
            public void onSuccess(Condition condition) {
                if (getView() == null) {
                    return;
                }
                getView().showCondition(condition);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // The log is skipped when no view is attached, because the null check comes first.
                Log.e("XMM", "getPayPwdStatus=" + msg);
            }
        });
    }

    /**
     * Calls changePassword with the account and password; success resets the view's conditions.
     */
    public void setPayPwd(String account, String password) {
        api.changePassword(account, password, new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onSuccess(Object o) {
                if (getView() == null) {
                    return;
                }
                getView().resetConditions();
            }
        });

    }

    /**
     * Calls resetPassword with min, sec and hour in that order; success clears the view's
     * conditions.
     */
    public void checkPayPwd(String min, String sec, String hour) {
        api.resetPassword(min, sec, hour, new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onSuccess(Object o) {
                if (getView() == null) {
                    return;
                }
                getView().clearConditions();
            }
        });

    }

    /**
     * Calls resetPasswordByAccount inside a loading indicator that beforeRequest shows and both
     * error and success hide; success then opens the condition picker.
     */
    public void resetPayPwd(String min, String sec, String hour) {

        api.resetPasswordByAccount(min, sec, hour, new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                // The Disposable is stored before the view check, so the request is tracked even
                // when no view is attached.
                disposables.add(disposable);
                if (getView() == null) {
                    return;
                }
                getView().showLoading("");
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
            }

            @Override
            public void onSuccess(Object o) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                getView().showConditionPicker();
            }
        });

    }

    /**
     * Calls verifyPayPassword with min and sec; success hides the condition loading.
     */
    public void verifyPayPwd(String min, String sec) {
        api.verifyPayPassword(min, sec, new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onSuccess(Object o) {
                if (getView() == null) {
                    return;
                }
                getView().hideConditionLoading();
            }
        });

    }

    /**
     * Sends the code through setPassword; success shows the condition loading, the indicator that
     * verifyPayPwd's success hides.
     */
    public void sendPayPwdCode(String code) {
        api.setPassword(code, new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() == null) {
                    return;
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (getView() == null) {
                    return;
                }
                getView().showConditionLoading();
            }
        });

    }
}
