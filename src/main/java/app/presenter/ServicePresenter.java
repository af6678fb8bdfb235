/*
 * Builds the fixed list of service entry points and delivers it to a ServiceJumpView. loadServices
 * emits the given unionStatus on the io scheduler and builds or reuses the cached list there. It
 * then switches to the Android main thread to call showServices. The list is created once in
 * serviceList and returned as the same instance on later calls, so every load shows the same five
 * entries.
 */
package app.presenter;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.ServiceJumpBean;

import base.BasePresenter;
import app.jump.JumpTarget;
import app.jump.JumpType;
import app.ui.view.ServiceJumpView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import network.ApiService;

/**
 * 服务跳转功能 Presenter。
 *
 * <p>用于构建“服务列表”（会员评佳、工会活动、模范人物等入口），
 * 并向 {@link ServiceJumpView} 返回渲染所需的数据。
 *
 * <p>每个服务项带有：
 * <ul>
 *     <li>needLogin: 是否需要登录</li>
 *     <li>onlyNumberSee: 是否仅限会员查看</li>
 * </ul>
 */
public class ServicePresenter extends BasePresenter<ServiceJumpView, Void> {

    /** 服务跳转信息列表 */
    private List<ServiceJumpBean> serviceList;

    /** 网络接口 ApiService */
    private final ApiService serviceModel;

    /**
     * 构造注入 ApiService。
     *
     * @param serviceModel 网络接口。
     */
    @Inject
    public ServicePresenter(ApiService serviceModel) {
        this.serviceModel = serviceModel;
    }

    /**--------------------------------------------------------
     *  基础构建方法：构建单个服务跳转对象
     *------------------------------------------------------**/

    /**
     * 构建一个服务跳转模型。
     *
     * @param title         页面标题
     * @param needLogin     是否需要先登录
     * @param onlyNumberSee 是否仅限会员可见
     * @param icon          图标资源 ID
     * @param nativeEnum    跳转到原生页面的目标枚举
     *
     * @return ServiceJumpBean 对象
     */
    private ServiceJumpBean buildJumpBean(String title, boolean needLogin,
                                          boolean onlyNumberSee, int icon, JumpTarget nativeEnum) {
        // Every entry gets valid true and JUMP_NATIVE as its jump type; only the title, the two
        // flags, the icon and the target vary.
        ServiceJumpBean bean = new ServiceJumpBean();
        bean.setTitle(title);
        bean.setValid(true);
        bean.setNeedLogin(needLogin);
        bean.setImg(icon);
        bean.setOnlyNumberSee(onlyNumberSee);
        bean.setJumpType(JumpType.JUMP_NATIVE);
        bean.setNativeEnum(nativeEnum);
        return bean;
    }

    /**  --------------------------------------------------------
     * 构建完整服务列表。
     *
     * <p>首次调用时创建列表，之后复用。
     *
     * @param unionStatus 未使用
     * @return serviceList
     *------------------------------------------------------**/

    private List buildServiceList(Integer unionStatus) throws Exception {

        // The first call fills the list. Later calls skip this block and return the same list, so
        // the unionStatus argument never changes the result.
        if (serviceList == null) {
            serviceList = new ArrayList<>();

            // 添加所有功能项
            serviceList.add(buildJumpBean("会员评佳", true, false,
                    R.mipmap.button_appraise_elect, JumpTarget.JUMP_OPTIMUM));

            serviceList.add(buildJumpBean("工会活动", true, false,
                    R.mipmap.button_union_activity, JumpTarget.JUMP_ACTIVE));

            serviceList.add(buildJumpBean("模范人物", false, false,
                    R.mipmap.button_model_character, JumpTarget.JUMP_MODEL_CHARACTER));

            // This entry is the only one with onlyNumberSee true. It and the appraisal and
            // activity entries need login, while the model-character and quality entries do not.
            serviceList.add(buildJumpBean("生活慰问", true, true,
                    R.mipmap.button_life_condolence, JumpTarget.JUMP_LIVE_CONSOLATION));

            serviceList.add(buildJumpBean("素质提升", false, false,
                    R.mipmap.button_quality_promotion,JumpTarget.JUMP_QUALITY_PROMOTION));
        }

        return serviceList;
    }

    /** --------------------------------------------------------
     * 将服务跳转列表推送给 View 层显示。
     *------------------------------------------------------**/
    private void showServices(List list) throws Exception {
        // Runs on the main thread because of observeOn in loadServices; a detached view drops the
        // list.
        if (getView() == null) return;
        getView().showServiceJumps(list);
    }

    /** --------------------------------------------------------
     * 对外接口：加载服务列表。
     *
     * <p>构建服务列表，并通知 {@link ServiceJumpView} 更新显示。
     *
     * @param action      未使用
     * @param unionStatus 传给列表构建方法
     *------------------------------------------------------**/
    public void loadServices(int action, int unionStatus) {

        // Building the list runs on the io scheduler and showServices runs on the main thread, so
        // the view is touched only from the main thread.
        Disposable disposable = io.reactivex.Observable.just(unionStatus)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(i -> buildServiceList(i))     // 构建服务列表
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showServices);    // 推送给 View 渲染

        // Tracked in compositeDisposable together with any other subscription of this presenter.
        compositeDisposable.add(disposable);
    }
}
