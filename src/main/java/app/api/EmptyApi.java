/*
 * Holds an injected ApiService but sends no requests.
 */
package app.api;

import javax.inject.Inject;

import network.ApiService;

public class EmptyApi {
    private final ApiService service;

    @Inject
    public EmptyApi(ApiService service) {
        this.service = service;
    }
}
