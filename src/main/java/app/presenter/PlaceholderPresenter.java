/*
 * Presenter holding an injected EmptyApi and starting no requests; its view type is Object.
 */
package app.presenter;

import app.api.EmptyApi;
import base.BasePresenter;
import javax.inject.Inject;

public class PlaceholderPresenter extends BasePresenter<Object, Void> {


    private final EmptyApi model;

    @Inject
    public PlaceholderPresenter(EmptyApi model) {
        this.model = model;
    }


}
