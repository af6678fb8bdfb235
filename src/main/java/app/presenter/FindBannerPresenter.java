package app.presenter;

import app.api.MomentStubApi;
import app.ui.view.MomentListView;

import base.BasePresenter;

import callback.ResultCallback;

import com.seldelin.scst.mvp.bean.MomentListBean;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Loads topic pages: the banners of the find tab and the home cover are the first topics of the
 * same list that the topic square and its search page through.
 */
public class FindBannerPresenter extends BasePresenter<MomentListView, Void> {
    private static final int TYPE_TOPIC = 1;

    private final MomentStubApi momentStubApi;

    @Inject
    public FindBannerPresenter(MomentStubApi momentStubApi) {
        this.momentStubApi = momentStubApi;
    }

    public void loadBanners(int page, int pageSize) {
        searchTopics(page, pageSize, "");
    }

    public void loadTopics(int page, int pageSize) {
        searchTopics(page, pageSize, "");
    }

    /**
     * The view gets the total count and the page; a failure gives 0 and null.
     */
    public void searchTopics(int page, int pageSize, String keyword) {
        momentStubApi.getMoments(page, pageSize, keyword, TYPE_TOPIC, new ResultCallback<MomentListBean>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(MomentListBean momentListBean) {
                if (getView() != null) {
                    getView().showMomentPage(momentListBean.getCount(), momentListBean.getList());
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().showMomentPage(0, null);
                }
            }
        });
    }
}
