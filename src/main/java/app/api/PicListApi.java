package app.api;

import com.seldelin.scst.mvp.bean.PicListBean;

import javax.inject.Inject;

import callback.ResultCallback;
import network.ApiService;

public class PicListApi {
    private final ApiService service;

    @Inject
    public PicListApi(ApiService service) {
        this.service = service;
    }

    public void fetchPicList(int page, String pageSize, int otherChannel, int stubId, int direction, ResultCallback<PicListBean> resultCallback) {
    }
}
