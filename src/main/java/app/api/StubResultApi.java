package app.api;

import javax.inject.Inject;

import callback.ResultCallback;
import network.ApiService;

public class StubResultApi {
    private final ApiService service;

    @Inject
    public StubResultApi(ApiService service) {
        this.service = service;
    }

    public void fetchStubResult(int id, int type, int otherChannel, ResultCallback<Object> resultCallback) {
    }
}
