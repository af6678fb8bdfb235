/*
 * Loads one activity's detail and signs the user up for it, reporting both through an
 * ActiveInfoView. loadDetail fetches the detail as an Rx stream and maps it through toActiveInfo
 * and convertToInfo into an ActiveInfoBean. The result then goes to onDetailLoaded, or to
 * onDetailError on failure. signUp checks its flag before calling the sign-up API with a
 * ResultCallback. Both paths show a loading indicator first and hide it in every callback that
 * runs with a view attached. Each subscription is added to the shared compositeDisposable.
 */
package app.presenter;

import app.api.ActiveApi;
import base.BasePresenter;
import callback.ResultCallback;
import rx.RxTransformers;
import app.ui.view.ActiveInfoView;
import app.util.DateUtils;
import app.util.StringUtils;
import app.util.ToastHelper;
import app.util.UserSession;

import com.google.gson.Gson;
import com.seldelin.scst.mvp.bean.ActiveDetailDecodeBean;
import com.seldelin.scst.mvp.bean.ActiveInfoBean;
import com.seldelin.scst.mvp.bean.ActiveListBean;
import com.seldelin.scst.mvp.bean.ActiveReturnInfoBean;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 工会活动详情 Presenter。
 *
 * <p>负责获取活动详情并处理报名逻辑。
 *
 * <p>向 {@link ActiveInfoView} 回调界面状态：
 * <ul>
 *     <li>加载中/完成 Loading</li>
 *     <li>活动展示数据对象</li>
 *     <li>报名成功/失败逻辑</li>
 * </ul>
 */
public class ActiveDetailPresenter extends BasePresenter<ActiveInfoView, Void> {

    /**
     * 活动模型，负责请求详情与报名接口。
     */
    private final ActiveApi activeModel;

    /**
     * 构造注入 ActiveApi。
     *
     * @param activeModel 活动接口。
     */
    @Inject
    public ActiveDetailPresenter(ActiveApi activeModel) {
        this.activeModel = activeModel;
    }

    /**-------------------  活动详情转内部模型  ------------------*/

    /**
     * 将接口返回的活动详情转换为 UI 层使用的 ActiveInfoBean。
     *
     * @param join          当前用户是否可报名。
     * @param activeInfoBean 接口返回的原始详情对象。
     */
    private ActiveInfoBean toActiveInfo(boolean join, ActiveReturnInfoBean activeInfoBean) throws Exception {
        // Passes both arguments unchanged to convertToInfo. A runtime exception thrown there, for
        // example from a missing details object, leaves the map step and reaches onDetailError
        // instead of onDetailLoaded.
        return convertToInfo(join, activeInfoBean);
    }

    /**
     * 接口调用成功后回调，展示详情数据并隐藏 loading。
     */
    private void onDetailLoaded(ActiveInfoBean info) throws Exception {
        // The view may have detached while the request was in flight; without this check the calls
        // below would dereference null.
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        getView().showActiveInfo(info);
    }

    /**
     * 请求失败回调。
     */
    private void onDetailError(Throwable throwable) throws Exception {
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        // Passing null tells the view there is no detail to show, and this happens before the
        // error text is displayed.
        getView().showActiveInfo(null);
        getView().showMessage(throwable.getMessage());
    }

    /**
     * 将复杂接口模型转换为 UI 简化模型。
     */
    private ActiveInfoBean convertToInfo(boolean isJoin, ActiveReturnInfoBean info) {
        ActiveInfoBean activeInfo = new ActiveInfoBean();
        ActiveListBean list = info.getDetails();
        // Marked valid unconditionally; a failure while decoding the JSON part below does not
        // change this flag.
        activeInfo.setValid(true);
        activeInfo.setId(list.getId());
        activeInfo.setActiveIcon(list.getCover());                     // 活动封面
        activeInfo.setActiveTitle(list.getTitle());                    // 标题
        // Zero means no limit: getLimits() of 0 gives "人数不限", while 30 gives "30人".
        activeInfo.setMaxJoinCount(list.getLimits() == 0 ? "人数不限" : list.getLimits() + "人"); // 限制人数
        activeInfo.setJoinCount(list.getActRecordNum());               // 已报名人数
        activeInfo.setEndTemp(list.getEnd());                          // 结束时间
        activeInfo.setStartTemp(list.getStart());                      // 开始时间
        activeInfo.setActiveLimit(info.getOrgName());                  // 活动所属组织
        activeInfo.setShowStatus(list.getAuditStatus());               // 审核状态
        activeInfo.setActiveContent(list.getDescription());            // 活动内容
        // join means already signed up, as the screen reads it (sign-up only while not joined).
        activeInfo.setJoin(info.getAsSignUp());                          // 是否已报名
        activeInfo.setSignUpStatus(info.getSignUpStatus());             // 报名状态

        // The detail field is a JSON string decoded on its own. A parse failure is caught and
        // printed, so the bean is still returned with address and time range unset, while every
        // field set above stays filled.
        try {
            String detail = list.getDetail();  // 活动详情（JSON 包含 address 等）
            // When isNotEmpty is false, decoding is skipped and address and time range remain
            // unset.
            if (StringUtils.isNotEmpty(detail)) {
                ActiveDetailDecodeBean decodeBean = new Gson().fromJson(detail, ActiveDetailDecodeBean.class);
                activeInfo.setActiveAddress(decodeBean.getAddress()); // 地址
                // The range is the formatted start, then two spaces, "--" and two spaces, then the
                // formatted end, with each side going through DateUtils.formatChineseMinute.
                activeInfo.setActiveTemp(
                        DateUtils.formatChineseMinute(decodeBean.getStartTemp()) +
                        "  --  " +
                        DateUtils.formatChineseMinute(decodeBean.getEndTemp())
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activeInfo;
    }

    /**-------------------  加载活动详情  ------------------*/

    /**
     * 加载活动详情数据。
     *
     * @param isJoin  当前用户是否有资格报名。
     * @param activeId 活动 ID。
     */
    public void loadDetail(boolean isJoin, int activeId) {
        if (getView() != null) {
            // Loading is shown before subscribing; onDetailLoaded and onDetailError each hide it
            // again.
            getView().showLoading("获取详情中，请稍等...");
        }

        // isJoin is captured by the lambda and handed to toActiveInfo for each emitted detail.
        Disposable disposable =
                activeModel.fetchActiveDetail(activeId)
                .map(info -> toActiveInfo(isJoin, info))         // 转换数据层模型
                .compose(RxTransformers.defaultTransformer())
                .subscribe(
                        this::onDetailLoaded,            // 成功
                        this::onDetailError);            // 失败

        // Registered in compositeDisposable, the same container the sign-up callback uses, so this
        // subscription is tracked alongside the others.
        compositeDisposable.add(disposable);
    }

    /**-------------------  报名逻辑  ------------------*/

    /**
     * 用户报名某个活动。
     *
     * @param isJoin  用户是否允许报名。
     * @param activeId 活动 ID。
     */
    public void signUp(boolean isJoin, int activeId) {

        // When the caller says the user may not sign up, no request is sent and no loading is
        // shown. The toast depends on UserSession.isPersonalUser(): false gives the members-only
        // message, and true gives the out-of-scope message.
        if (!isJoin) {
            if (!UserSession.isPersonalUser()) {
                ToastHelper.showToast("不可报名，仅限工会会员报名！");
            } else {
                ToastHelper.showToast("不可报名，不属于报名范畴！");
            }
            return;
        }

        if (getView() != null) {
            getView().showLoading("报名中，请稍等...");
        }

        // fetchActiveSignCount performs the sign-up here, and its Disposable arrives through
        // beforeRequest.
        activeModel.fetchActiveSignCount(activeId,
                new ResultCallback<Object>() {

                    @Override
                    public void beforeRequest(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onError(String msg) {
                        // Failure only hides the loading indicator; the msg argument is not used.
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // On success the view hides loading and then gets resetActiveState, which
                        // is called only when a view is attached.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().resetActiveState();
                        }
                    }
                });
    }
}
