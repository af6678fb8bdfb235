/*
 * Fetches one page of consults for a given id through ConsultApi and hands the resulting list to a
 * ConsultListView.
 */
package app.presenter;

import app.api.ConsultApi;
import app.ui.view.ConsultListView;
import com.seldelin.scst.mvp.bean.consult.Consult;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import java.util.List;
import javax.inject.Inject;
import callback.ResultCallback;

public class ConsultListPresenter extends BasePresenter<ConsultListView, Void> {

    private final ConsultApi model;

    @Inject
    public ConsultListPresenter(ConsultApi model) {
        this.model = model;
    }


    /**
     * id, page and pageSize go to getConsults unchanged. On success the callback returns early if
     * getView() is null, otherwise it shows the list exactly as received.
     */
    public void loadConsults(int id, int page, int pageSize) {
        model.getConsults(id, page, pageSize, new ResultCallback<List<Consult>>() {
            @Override
            public void beforeRequest(Disposable d) {
                // Registers the request's Disposable with the inherited disposables collection.
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<Consult> item) {
                if (getView() == null) {
                    return;
                }
                getView().showConsults(item);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

}
