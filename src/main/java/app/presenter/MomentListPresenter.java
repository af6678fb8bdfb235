/*
 * Fetches pages of moments through MomentApi, with or without a search keyword, and reports the
 * total count together with that page's list to a MomentPageView. Failures report a count of 0 and
 * a null list.
 */
package app.presenter;

import app.api.MomentApi;
import app.ui.view.MomentPageView;
import com.seldelin.scst.mvp.bean.MomentListBean;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;
import callback.ResultCallback;

public class MomentListPresenter extends BasePresenter<MomentPageView, Void> {

    private final MomentApi model;

    @Inject
    public MomentListPresenter(MomentApi model) {
        this.model = model;
    }

    public void loadMoments(int page, int pageSize) {
        // Same request as a search, with an empty keyword passed rather than null.
        searchMoments(page, pageSize, "");
    }

    public void searchMoments(int page, int pageSize, String keyword) {
        model.getMomentList(page, pageSize, keyword, new ResultCallback<MomentListBean>() {
            @Override
            public void beforeRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(MomentListBean momentListBean) {
                if (getView() == null) {
                    return;
                }
                // Count and list come from the same bean, so the view gets the total alongside
                // this page.
                getView().showPagedMoments(momentListBean.getCount(), momentListBean.getList());
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().showPagedMoments(0, null);
                }
            }
        });
    }
}
