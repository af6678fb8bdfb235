/*
 * Checks for an app update through VersionApi and reports to a VersionView: the returned Version
 * on success, or showNoNewVersion when the request fails.
 */
package app.presenter;

import app.api.VersionApi;
import app.ui.view.VersionView;
import com.seldelin.scst.mvp.bean.Version;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;
import callback.ResultCallback;

public class VersionPresenter extends BasePresenter<VersionView, Void> {

    private final VersionApi model;

    @Inject
    public VersionPresenter(VersionApi model) {
        this.model = model;
    }

    /**
     * Takes no arguments and makes no comparison with the installed version here; the view
     * receives the Version as returned.
     */
    public void checkVersion() {
        model.fetchVersion(new ResultCallback<Version>() {
            @Override
            public void beforeRequest(Disposable d) {
                // Registers the request's Disposable with the inherited disposables collection.
                disposables.add(d);
            }

            @Override
            public void onSuccess(Version version) {
                if (getView() == null) {
                    return;
                }
                getView().showVersion(version);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showNoNewVersion();
            }
        });
    }
}
