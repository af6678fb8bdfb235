/*
 * Loads a single picture by id through PicApi and shows the resulting PicItem on a PicView when
 * one is attached.
 */
package app.presenter;

import app.api.PicApi;
import app.ui.view.PicView;
import com.seldelin.scst.mvp.bean.PicItem;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;
import callback.ResultCallback;

public class PicDetailPresenter extends BasePresenter<PicView, Void> {

    private final PicApi model;

    @Inject
    public PicDetailPresenter(PicApi model) {
        this.model = model;
    }


    public void loadPicDetail(int id) {
        model.fetchPic(id, new ResultCallback<PicItem>() {
            @Override
            public void beforeRequest(Disposable d) {
                // Qualified with the outer class because this runs inside the anonymous callback;
                // it names the same inherited collection.
                PicDetailPresenter.this.disposables.add(d);
            }

            @Override
            public void onSuccess(PicItem picItem) {
                // Reads the inherited view field directly before calling getView(); the item is
                // shown only when both are non-null.
                if (PicDetailPresenter.this.view == null) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getView().showPicItem(picItem);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
