package app.api;

import javax.inject.Inject;

import network.ApiService;

/**
 * Holds the injected service only and declares no request methods.
 */
public class ExtraApi {

    private final ApiService service;

    @Inject
    public ExtraApi(ApiService service) {
        this.service = service;
    }
}
