package app.api;

import com.seldelin.scst.mvp.bean.CommUser;

import java.util.List;

import javax.inject.Inject;

import callback.ResultCallback;
import network.ApiService;

/**
 * Community user API.
 */
public class CommUserApi {

    private final ApiService service;

    @Inject
    public CommUserApi(ApiService service) {
        this.service = service;
    }

    /**
     * The body is empty: no request is sent and the callback is never invoked.
     */
    public void getCommUsers(int page, int pageSize, int id, int type,
                             ResultCallback<List<CommUser>> callback) {}
}
