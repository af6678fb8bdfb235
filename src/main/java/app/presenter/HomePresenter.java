/*
 * Fetches the home screen data with one request and pushes it to a HomeView. loadHomeData builds a
 * JSON body for request code 150 and sends it through ApiService. The response passes through
 * ResponseMapper and the default transformer into a CallbackObserver wrapping the ResultCallback
 * below.
 */
package app.presenter;

import base.BasePresenter;
import callback.ResultCallback;
import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;
import app.ui.view.HomeView;

import com.seldelin.scst.mvp.bean.HomeData;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import network.ApiService;
import network.RequestBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 首页数据加载 Presenter。
 *
 * <p>请求首页数据，并通过 {@link HomeView} 更新 UI；请求失败时向 View 传入 null。
 *
 * <p>结果经 {@link CallbackObserver} 回调给 View 层。
 */
public class HomePresenter extends BasePresenter<HomeView, Void> {

    /**
     * 首页数据请求接口。
     */
    private final ApiService homeModel;

    /**
     * 构造注入依赖。
     *
     * @param homeModel 网络接口组件，用于请求首页数据。
     */
    @Inject
    public HomePresenter(ApiService homeModel) {
        this.homeModel = homeModel;
    }

    /**
     * 加载首页数据。
     *
     * <p>加载后调用 {@link HomeView} 的对应方法更新 UI。
     */
    public void loadHomeData() {
        // No parameter map is supplied for request code 150.
        String req = RequestBuilder.buildRequest(150, null);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), req);

        // Nothing is returned to the caller; the subscription is reachable only through
        // compositeDisposable, where beforeRequest adds it.
        homeModel.fetchHomeData(body)
                .map(new ResponseMapper<>())
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new CallbackObserver(new ResultCallback<HomeData>() {

            /**
             * 请求开始前回调，登记本次订阅。
             */
            @Override
            public void beforeRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            /**
             * 请求成功后回调。
             *
             * @param data 首页数据封装对象
             */
            @Override
            public void onSuccess(HomeData data) {
                // Both callbacks check the view first, because it may have detached while the
                // request was in flight.
                if (getView() == null) {
                    return;
                }
                getView().showHomeData(data);
            }

            /**
             * 请求失败后回调，向 View 传入 null。
             */
            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showHomeData(null);
            }
        }));
    }
}
