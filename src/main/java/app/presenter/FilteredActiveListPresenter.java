/*
 * Loads pages of the active list for a refreshable view, choosing types 1 or 2 from a flag the
 * caller sets before loading. Each call disposes the previous request if its Disposable is still
 * active, so a late reply from an earlier page or filter does not reach the view. Success shows
 * the list; failure shows null.
 */
package app.presenter;

import app.api.ActiveApi;
import app.ui.view.ActiveListRefreshView;
import com.seldelin.scst.mvp.bean.ActiveListBean;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import callback.ResultCallback;

public class FilteredActiveListPresenter extends BasePresenter<ActiveListRefreshView, Void> {

    private final ActiveApi model;

    /**
     * true sends types 1 and false sends 2; it is read at each load, so changing it affects only
     * the next call.
     */
    private boolean typeFlag;
    /**
     * Disposable of the most recent request, set in beforeRequest and checked at the start of the
     * next load.
     */
    private Disposable disposable;

    @Inject
    public FilteredActiveListPresenter(ActiveApi model) {
        this.model = model;
    }

    public void loadActiveList(int page, int pageSize) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("types", typeFlag ? 1 : 2);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // Unlike ActiveListPresenter, this goes through fetchActiveList.
        model.fetchActiveList(map, new ResultCallback<List<ActiveListBean>>() {
            @Override
            public void beforeRequest(Disposable d) {
                // Kept so the next call can cancel it, and also registered with the shared
                // collection.
                disposable = d;
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<ActiveListBean> item) {
                if (getView() != null) {
                    getView().showActiveListRefresh(item);
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().showActiveListRefresh(null);
                }
            }
        });
    }

    public void setTypeFlag(boolean typeFlag) {
        this.typeFlag = typeFlag;
    }

}
