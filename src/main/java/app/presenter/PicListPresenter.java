/*
 * Fetches one page of pictures, filtered by category, key and sort type, through PicListApi, and
 * hands it to a PicListView together with the page number that was requested.
 */
package app.presenter;

import app.api.PicListApi;
import app.ui.view.PicListView;
import com.seldelin.scst.mvp.bean.PicListBean;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;
import callback.ResultCallback;

public class PicListPresenter extends BasePresenter<PicListView, Void> {

    private final PicListApi model;

    @Inject
    public PicListPresenter(PicListApi model) {
        this.model = model;
    }


    public void loadPicList(int categoryId, String key, int page, int pageSize, int sortType) {
        // All five query values go to the model unchanged.
        model.fetchPicList(categoryId, key, page, pageSize, sortType, new ResultCallback<PicListBean>() {
            @Override
            public void beforeRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(PicListBean picListBean) {
                if (getView() == null) {
                    return;
                }
                // page is the method argument captured by the anonymous callback, so the view
                // learns which request this result answers even if several loads overlap.
                getView().showPicList(page, picListBean);

            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
            }
        });

    }
}
