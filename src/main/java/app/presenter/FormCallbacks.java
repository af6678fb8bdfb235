package app.presenter;

import com.seldelin.scst.mvp.bean.SuggestionBean;

import base.BasePresenter;
import base.BaseView;

import callback.ResultCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers to the forms' requests, shared by the presenters of the three forms (建言献策, 法律服务,
 * 心理驿站), which differ only in their views. Each answer is dropped if the view detached.
 */
final class FormCallbacks {
    interface Show<T> {
        void show(T t);
    }

    private FormCallbacks() {
    }

    /** A form sent (cmd 198): loading ends and done runs; a refusal ends loading and shows its message. */
    static ResultCallback<Object> sent(BasePresenter<? extends BaseView, ?> presenter, CompositeDisposable disposables,
                                       Runnable done) {
        return new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Object result) {
                if (presenter.getView() != null) {
                    presenter.getView().hideLoading();
                    done.run();
                }
            }

            @Override
            public void onError(String msg) {
                if (presenter.getView() != null) {
                    presenter.getView().hideLoading();
                    presenter.getView().showMessage(msg);
                }
            }
        };
    }

    /** One page of a form's history (cmd 199) goes to show; a failure shows its message and ends the page empty. */
    static ResultCallback<List<SuggestionBean>> page(BasePresenter<? extends BaseView, ?> presenter,
                                                     CompositeDisposable disposables, Show<List<SuggestionBean>> show) {
        return new ResultCallback<List<SuggestionBean>>() {
            @Override
            public void beforeRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<SuggestionBean> list) {
                show.show(list);
            }

            @Override
            public void onError(String msg) {
                if (presenter.getView() != null) {
                    presenter.getView().showMessage(msg);
                }
                onSuccess(new ArrayList<>());
            }
        };
    }
}
