/*
 * Loads pages of a list for an InvestigationView straight from ApiService, using RxJava method
 * references instead of a ResultCallback. A flag picks types 1 or 2, RequestBuilder builds the
 * page request as JSON, and any earlier request still running is disposed before the new
 * subscription replaces it. Success shows the list; an error shows null.
 */
package app.presenter;

import response.ResponseMapper;
import rx.RxTransformers;
import app.ui.view.InvestigationView;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import network.ApiService;
import network.RequestBuilder;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TypedListPresenter extends BasePresenter<InvestigationView, Void> {

    /**
     * true sends types 1 and false sends 2; it is read on each loadList call.
     */
    private boolean typeFlag;
    /**
     * Subscription of the latest load, held here so the next loadList can dispose it.
     */
    private Disposable disposable;
    private final ApiService api;

    @Inject
    public TypedListPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * Success consumer; it declares throws Exception to match the RxJava Consumer signature used
     * by subscribe.
     */
    private void onListLoaded(List list) throws Exception {
        if (getView() != null) {
            getView().showInvestigations(list);
        }
    }

    /**
     * Error consumer; the Throwable's details are not used, and the view just receives null.
     */
    private void onListError(Throwable e) throws Exception {
        if (getView() != null) {
            getView().showInvestigations(null);
        }
    }

    public void loadList(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("types", typeFlag ? 1 : 2);
        String jsonString = RequestBuilder.buildRequest(172, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);
        // cancel a request still in flight before starting a new one
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Assigned after the old one is disposed, so the field always refers to the newest
        // request.
        disposable = api.fetchTypedList(body).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(this::onListLoaded, this::onListError);
    }

    public void setTypeFlag(boolean typeFlag) {
        this.typeFlag = typeFlag;
    }
}
