package app.presenter;

import app.api.ReservedApi;

import app.util.AppUiUtils;

import base.BasePresenter;

import javax.inject.Inject;

public class CachePathPresenter extends BasePresenter<Object, Void> {
    private String cachePath;
    private final ReservedApi service;

    @Inject
    public CachePathPresenter(ReservedApi service) {
        // Resolved once at construction, so the app context must be ready before this presenter is
        // built.
        this.cachePath = AppUiUtils.getAppContext().getExternalFilesDir("").getAbsolutePath();
        this.service = service;
    }
}
