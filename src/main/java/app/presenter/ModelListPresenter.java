/*
 * Loads pages of model entries for a ModelListView, filtered by type and level and optionally by a
 * search keyword. Both methods build a HashMap of parameters and wrap it with RequestBuilder under
 * request code 142 into a JSON body. They run the ApiService call through ResponseMapper, the
 * default transformer and CallbackObserver. loadModelList calls fetchModelListAlt and
 * appendModelList, while searchModelList calls fetchModelList and showModelList. Neither reports
 * failures to the view.
 */
package app.presenter;

import base.BasePresenter;
import callback.ResultCallback;
import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;
import app.ui.view.ModelListView;

import com.seldelin.scst.mvp.bean.ModelListBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import network.ApiService;
import network.RequestBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 模型列表加载 Presenter。
 *
 * <p>按照分页、类型、等级条件加载列表数据，并将结果推送至
 * {@link ModelListView} 更新 UI。
 *
 * <p>其中：
 * <ul>
 *     <li>{@link #loadModelList} 按条件加载列表；</li>
 *     <li>{@link #searchModelList} 附带搜索关键字加载列表。</li>
 * </ul>
 */
public class ModelListPresenter extends BasePresenter<ModelListView, Void> {

    /**
     * 模型数据加载接口。
     */
    private final ApiService modelModel;

    /**
     * 构造注入 ApiService 依赖。
     *
     * @param modelModel 用于请求模型列表的接口。
     */
    @Inject
    public ModelListPresenter(ApiService modelModel) {
        this.modelModel = modelModel;
    }

    /**
     * 加载分页模型列表，结果交给 {@link ModelListView#appendModelList}。
     *
     * @param page     页码
     * @param pageSize 每页数量
     * @param type     模型类型
     * @param level    模型等级
     */
    public void loadModelList(int page, int pageSize, int type, int level) {
        // For example, loadModelList(1, 20, 2, 3) yields the keys page=1, pageSize=20, type=2 and
        // level=3, with no search key.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);           // 页码
        params.put("pageSize", pageSize);   // 每页数量
        params.put("type", type);           // 模型类型
        params.put("level", level);         // 模型等级

        // Same request code as searchModelList; the two requests differ only by the search key and
        // the ApiService method.
        String req = RequestBuilder.buildRequest(142, params);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), req
        );

        // Results go to appendModelList, not showModelList, which only searchModelList uses.
        modelModel.fetchModelListAlt(body)
                .map(new ResponseMapper<>())
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new CallbackObserver(new ResultCallback<ModelListBean>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                // Each call adds its own Disposable, so all pages requested in a row are tracked
                // in compositeDisposable.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(ModelListBean bean) {
                if (getView() == null) {
                    return;
                }
                getView().appendModelList(bean);
            }

            @Override
            public void onError(String msg) {
            }
        }));
    }

    /**
     * 按搜索关键字加载模型列表，结果交给 {@link ModelListView#showModelList}。
     *
     * @param page     页码
     * @param pageSize 每页数量
     * @param text     搜索关键字
     * @param type     模型类型
     * @param level    模型等级
     */
    public void searchModelList(int page, int pageSize, String text, int type, int level) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);           // 页码
        params.put("pageSize", pageSize);   // 每页数量
        // A null or empty keyword is still put into the map under "search"; the text is not
        // checked here.
        params.put("search", text);         // 搜索关键字
        params.put("type", type);           // 模型类型
        params.put("level", level);         // 模型等级

        String req = RequestBuilder.buildRequest(142, params);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), req
        );

        modelModel.fetchModelList(body)
                .map(new ResponseMapper<>())
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new CallbackObserver(new ResultCallback<ModelListBean>() {

            @Override
            public void beforeRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(ModelListBean bean) {
                // The view may be gone by the time the response arrives; without a view the result
                // is dropped.
                if (getView() == null) {
                    return;
                }
                getView().showModelList(bean);
            }

            @Override
            public void onError(String msg) {
            }
        }));
    }
}
