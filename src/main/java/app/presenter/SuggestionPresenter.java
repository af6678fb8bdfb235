package app.presenter;

import app.api.ExtraApi;

import app.ui.view.SuggestionResultView;

import base.BasePresenter;

import com.seldelin.scst.mvp.bean.SuggestionBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.RxTransformers;

public class SuggestionPresenter extends BasePresenter<SuggestionResultView,Void> {

    private final ExtraApi suggestionRepository;

    @Inject
    public SuggestionPresenter(ExtraApi suggestionRepository) {
        this.suggestionRepository = suggestionRepository;
    }

    /**
     * Builds pageSize suggestions locally, and zero or a negative size gives an empty list. By
     * index, even items are replies, every 4th has an image and every 6th is unread. For pageSize
     * 6 that means replies at 0, 2 and 4, images at 0 and 4, and unread at 0.
     */
    private static List buildSuggestions(Integer pageSize) throws Exception {
        List<SuggestionBean> suggestions = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            SuggestionBean suggestionBean=new SuggestionBean();
            suggestionBean.setReply(i%2==0);
            suggestionBean.setImgUrl(i%4==0?"https://images.example/avatar.jpg":"");
            suggestionBean.setUnRead(i%6==0);
            suggestionBean.setContent("在正常的机器学习工作流程中，我们可以按文件夹组织图像文件，并通过简单的全局变量获取。但是在浏览器中，系统对内存中加载的内容进行了沙盒处理，如果我们要加载 10MB 的图像，那么就会遇到障碍。");
            // The stamp is whole seconds since the epoch, so items in one build nearly always
            // share the same value.
            suggestionBean.setTemp(System.currentTimeMillis()/1000);
            suggestions.add(suggestionBean);
        }
        return suggestions;
    }

    private void showSuggestions(List suggestions) throws Exception {
        if (getView()!=null){
            getView().showSuggestionResults(suggestions);
        }
    }

    public void loadSuggestions(int page, int pageSize){
        Disposable disposable = io.reactivex.Observable
                .just(pageSize)
                .map(pageSize1 ->buildSuggestions(pageSize1) )
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::showSuggestions);
        disposables.add(disposable);
    }

}
