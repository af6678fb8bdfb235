/*
 * Loads one page of the people signed up for an activity through ActiveApi and shows them on an
 * ActiveSignPersonView. The activity id, page and page size travel in a map under the keys id,
 * page and pageSize. ActiveApi reports back through a ResultCallback. Its beforeRequest adds the
 * Disposable to the inherited disposables, and its other two methods forward the outcome to the
 * view.
 */
package app.presenter;

import app.api.ActiveApi;

import app.ui.view.ActiveSignPersonView;

import base.BasePresenter;

import callback.ResultCallback;

import com.seldelin.scst.mvp.bean.ActiveSignPersonBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ActiveSignPersonPresenter extends BasePresenter<ActiveSignPersonView,Void> {

    private final ActiveApi signRepository;

    @Inject
    public ActiveSignPersonPresenter(ActiveApi signRepository) {
        this.signRepository = signRepository;
    }

    public void loadActiveSignPersons(int activeId, int page, int pageSize) {
        Map<String,Object> params = new HashMap<>();
        params.put("id", activeId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        signRepository.fetchActiveSignPersons(params, new ResultCallback<List<ActiveSignPersonBean>>() {
            @Override
            public void onSuccess(List<ActiveSignPersonBean> data) {
                // Returns early when no view is attached, because the response may arrive after
                // the view has gone.
                if (getView() == null) {
                    return;
                }
                getView().showSignPersons(data);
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
                // On failure the view still gets showSignPersons, with null in place of a list, so
                // implementations must accept null.
                getView().showSignPersons(null);
            }
        });
    }
}
