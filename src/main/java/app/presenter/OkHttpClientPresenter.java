/*
 * Presenter that takes the OkHttpClient from the AppComponent singleton at construction and keeps
 * it in a field.
 */
package app.presenter;

import base.BasePresenter;

import javax.inject.Inject;

import network.AppComponent;

import okhttp3.OkHttpClient;

public class OkHttpClientPresenter extends BasePresenter<Object, Void> {

    private OkHttpClient client;

    @Inject
    public OkHttpClientPresenter() {
        client = AppComponent.getInstance().getOkHttpClient();
    }


}
