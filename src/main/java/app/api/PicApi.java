package app.api;

import com.seldelin.scst.mvp.bean.PicItem;

import javax.inject.Inject;

import callback.ResultCallback;
import network.ApiService;

public class PicApi {
    private final ApiService service;

    @Inject
    public PicApi(ApiService service) {
        this.service = service;
    }

    public void fetchPic(int id, ResultCallback<PicItem> resultCallback) {
    }
}
