/*
 * Loads one page of the active list for an ActiveListView through the injected ActiveApi, always
 * asking with types set to 2. Both outcomes end in showActiveList: success passes the list, and
 * failure passes null, so the view must treat null as a failed load.
 */
package app.presenter;

import app.api.ActiveApi;
import app.ui.view.ActiveListView;
import com.seldelin.scst.mvp.bean.ActiveListBean;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import callback.ResultCallback;

public class ActiveListPresenter extends BasePresenter<ActiveListView, Void> {

    private final ActiveApi model;

    @Inject
    public ActiveListPresenter(ActiveApi model) {
        this.model = model;
    }

    /**
     * Builds the query map from the fixed type and the caller's page and pageSize, then lets the
     * model run it; the callbacks may fire when getView() returns null, hence the checks.
     */
    public void loadActiveList(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("types", 2);
        map.put("page", page);
        map.put("pageSize", pageSize);
        model.fetchActiveListByStatus(map, new ResultCallback<List<ActiveListBean>>() {
            @Override
            public void beforeRequest(Disposable d) {
                // Adds the request's Disposable to the inherited disposables collection, next to
                // every other request this presenter starts.
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<ActiveListBean> item) {
                if (getView() != null) {
                    getView().showActiveList(item);
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().showActiveList(null);
                }
            }
        });
    }
}
