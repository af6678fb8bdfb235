package app.api;

import javax.inject.Inject;

import network.ApiService;

/**
 * Holds the injected service only and defines no requests.
 */
public class ReservedApi {

    private final ApiService service;

    @Inject
    public ReservedApi(ApiService service) {
        this.service = service;
    }
}
