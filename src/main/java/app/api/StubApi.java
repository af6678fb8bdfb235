package app.api;

import javax.inject.Inject;

import callback.ResultCallback;
import network.ApiService;

public class StubApi {
    private final ApiService service;

    @Inject
    public StubApi(ApiService service) {
        this.service = service;
    }

    public void fetchStubList(int page, int pageSize, int otherChannel, ResultCallback<Object> resultCallback) {
    }

    public void fetchStubDetail(int type, int level, int id, String finality, ResultCallback<Object> resultCallback) {
    }
}
