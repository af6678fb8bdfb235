package app.api;

import com.seldelin.scst.mvp.bean.MomentItemBean;
import com.seldelin.scst.mvp.bean.MomentListBean;

import javax.inject.Inject;

import callback.ResultCallback;
import network.ApiService;

/**
 * Holds the injected service. Both methods have empty bodies, so they send nothing and never call
 * back.
 */
public class MomentStubApi {

    private final ApiService service;

    @Inject
    public MomentStubApi(ApiService service) {
        this.service = service;
    }

    public void getMomentItem(int id, ResultCallback<MomentItemBean> callback) {
    }

    public void getMoments(int page, int pageSize, String query, int type, ResultCallback<MomentListBean> callback) {
    }
}
