/*
 * Fetches a page of advice items through AdviceApi and hands the list to an AdviceView, adding the
 * request's Disposable to the shared compositeDisposable.
 */
package app.presenter;

import app.api.AdviceApi;
import base.BasePresenter;
import callback.ResultCallback;
import app.ui.view.AdviceView;

import com.seldelin.scst.mvp.bean.AdviceItem;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class AdvicePresenter extends BasePresenter<AdviceView, Void> {

    private final AdviceApi adviceModel;

    @Inject
    public AdvicePresenter(AdviceApi adviceModel) {
        this.adviceModel = adviceModel;
    }


    public void loadAdvice(int page, int pageSize, int sort) {
        // page, pageSize and sort are passed through unchanged. On failure the view receives null
        // instead of a list, so showAdvices must accept null as the error case.
        adviceModel.getAdvices(page, pageSize, sort, new ResultCallback<List<AdviceItem>>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(List<AdviceItem> list) {
                if (getView() != null) {
                    getView().showAdvices(list);
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().showAdvices(null);
                }
            }
        });
    }
}
