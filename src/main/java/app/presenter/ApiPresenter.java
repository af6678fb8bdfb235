/*
 * Presenter bound to a plain Object view that only stores the ApiService Dagger passes to its
 * injected constructor.
 */
package app.presenter;

import base.BasePresenter;

import javax.inject.Inject;

import network.ApiService;

public class ApiPresenter extends BasePresenter<Object, Void> {

    private final ApiService api;

    @Inject
    public ApiPresenter(ApiService apiService) {
        api = apiService;
    }

}
