package app.presenter;

import rx.RxTransformers;

import com.seldelin.scst.mvp.bean.SuggestionBean;

import io.reactivex.disposables.Disposable;

import app.api.ExtraApi;
import app.ui.view.SuggestionListView;

import base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SuggestionListPresenter extends BasePresenter<SuggestionListView, Void> {
    private final ExtraApi repository;

    @Inject
    public SuggestionListPresenter(ExtraApi repository) {
        this.repository = repository;
    }

    /**
     * Builds placeholder suggestions locally instead of requesting them.
     */
    private static List<SuggestionBean> generateSuggestions(Integer pageSize) throws Exception {
        List<SuggestionBean> items = new ArrayList<>();
        // Zero or negative pageSize yields an empty list. Flags follow the index: with 6 items, 0,
        // 2 and 4 are replied, 0 and 4 carry an image, and only 0 is unread.
        for (Integer i = 0; i < pageSize; i++) {
            SuggestionBean item = new SuggestionBean();
            item.setReply(i % 2 == 0);
            item.setImgUrl(
                    i % 4 == 0 ? "https://avatar.example/sample.jpg" : "");
            item.setUnRead(i % 6 == 0);
            item.setContent(
                    "在正常的机器学习工作流程中，我们可以按文件夹组织图像文件，并通过简单的全局变量获取。但是在浏览器中，系统对内存中加载的内容进行了沙盒处理，如果我们要加载 10MB 的图像，那么就会遇到障碍。");
            // Seconds since the epoch, read per item, so all items carry nearly the same time.
            item.setTemp(System.currentTimeMillis() / 1000L);
            items.add(item);
        }

        return items;
    }

    /**
     * The list is dropped if the view detached before it was delivered.
     */
    private void showSuggestions(List<SuggestionBean> list) throws Exception {
        if (getView() != null) {
            getView().showSuggestions(list);
        }
    }

    public void loadSuggestions(int page, int pageSize) {

        Disposable disposable =
                io.reactivex.Observable.just(pageSize)
                        .map(value -> SuggestionListPresenter.generateSuggestions(value))
                        .compose(RxTransformers.transformer())
                        .subscribe(list -> SuggestionListPresenter.this.showSuggestions(list));
        disposables.add(disposable);
    }
}
