/*
 * Declares the activity-level Dagger component. Screens hand themselves to it so that Dagger can
 * fill their @Inject fields. The abstract void methods with one argument are members-injection
 * methods that Dagger implements. The default methods are plain Java that Dagger leaves alone, and
 * each one forwards to exactly one abstract method. Because the component depends on AppComponent,
 * its bindings can draw on the ApiService and application Context that AppComponent exposes,
 * alongside those of ActivityModule. An instance needs both the module and an AppComponent
 * supplied before any of these methods can be called.
 */
package app.inject;

import com.seldelin.scst.di.scope.PerActivity;
import com.seldelin.scst.mvp.ui.SplashActivity;
import com.seldelin.scst.mvp.ui.active.ActiveInfoActivity;
import com.seldelin.scst.mvp.ui.active.ActiveJoinActivity;
import com.seldelin.scst.mvp.ui.active.ActiveListActivity;
import com.seldelin.scst.mvp.ui.active.ActiveRankActivity;
import com.seldelin.scst.mvp.ui.charachter.ModelItemActivity;
import com.seldelin.scst.mvp.ui.charm.UnionCharmListActivity;
import com.seldelin.scst.mvp.ui.consolation.LiveConsolationActivity;
import com.seldelin.scst.mvp.ui.consult.ConsultDetailListActivity;
import com.seldelin.scst.mvp.ui.consult.ConsultThemeListActivity;
import com.seldelin.scst.mvp.ui.coupon.CouponPullActivity;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.home.HomeNavigationActivity;
import com.seldelin.scst.mvp.ui.investigation.InvestigationActivity;
import com.seldelin.scst.mvp.ui.law.LawHistoryActivity;
import com.seldelin.scst.mvp.ui.law.LawServiceActivity;
import com.seldelin.scst.mvp.ui.message.MsgCenterActivity;
import com.seldelin.scst.mvp.ui.message.MsgTypeActivity;
import com.seldelin.scst.mvp.ui.moment.MomentInfoActivity;
import com.seldelin.scst.mvp.ui.moment.MomentMessageActivity;
import com.seldelin.scst.mvp.ui.moment.MomentMyPublishActivity;
import com.seldelin.scst.mvp.ui.moment.MomentSearchActivity;
import com.seldelin.scst.mvp.ui.optimum.OptimumDetailActivity;
import com.seldelin.scst.mvp.ui.optimum.OptimumListActivity;
import com.seldelin.scst.mvp.ui.optimum.OptimumPlayerActivity;
import com.seldelin.scst.mvp.ui.pay.OrderPayActivity;
import com.seldelin.scst.mvp.ui.pay.charge.RechargeRecordActivity;
import com.seldelin.scst.mvp.ui.photo.PhotoDetailActivity;
import com.seldelin.scst.mvp.ui.photo.PhotoSearchActivity;
import com.seldelin.scst.mvp.ui.psych.PsychHistoryActivity;
import com.seldelin.scst.mvp.ui.psych.PsychHomeActivity;
import com.seldelin.scst.mvp.ui.publish.PublishEditActivity;
import com.seldelin.scst.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.scst.mvp.ui.setting.ModifyPayPwdActivity;
import com.seldelin.scst.mvp.ui.setting.ResetPayPwdActivity;
import com.seldelin.scst.mvp.ui.setting.SafeCenterActivity;
import com.seldelin.scst.mvp.ui.setting.SetPayPwdActivity;
import com.seldelin.scst.mvp.ui.setting.ValidatePayPwdActivity;
import com.seldelin.scst.mvp.ui.setting.ValidateVerifyCodePayPwdActivity;
import com.seldelin.scst.mvp.ui.setting.WalletAcitivity;
import com.seldelin.scst.mvp.ui.suggestion.SuggestionActivity;
import com.seldelin.scst.mvp.ui.suggestion.SuggestionHistoryActivity;
import com.seldelin.scst.mvp.ui.topic.TopicInfoActivity;
import com.seldelin.scst.mvp.ui.topic.TopicListActivity;
import com.seldelin.scst.mvp.ui.topic.TopicSearchActivity;
import com.seldelin.scst.mvp.ui.user.AbutUsActivity;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.seldelin.scst.mvp.ui.user.LogoutActivity;
import com.seldelin.scst.mvp.ui.user.MyPraiseActivity;
import com.seldelin.scst.mvp.ui.user.OrderTypeListActivity;
import com.seldelin.scst.mvp.ui.user.RegisterActivity;
import com.seldelin.scst.mvp.ui.user.UserInfoActivity;
import com.seldelin.scst.mvp.ui.wallet.NewWalletActivity;
import com.seldelin.scst.mvp.ui.wallet.WalletBalanceInfoActivity;
import com.seldelin.scst.mvp.ui.wallet.WalletRecordActivity;

import module.ActivityModule;
import dagger.Component;

/**
 * PerActivity scopes the bindings that ActivityModule marks with that annotation to one instance
 * per component instance. Dagger requires a dependency component to carry a different scope, which
 * AppComponent does with PerApp.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void injectSplash(SplashActivity activity);
    void injectHome(HomeActivity activity);
    void injectLogin(LoginActivity activity);
    void injectRegister(RegisterActivity activity);
    void injectLogout(LogoutActivity activity);
    /**
     * SafeCenterActivity has no default forwarder below, so it is reached only by this name. The
     * same holds for MsgCenter, MsgType, LawService, TopicList, LawHistory, ModifyPayPwd,
     * ResetPayPwd and TopicSearch.
     */
    void injectSafeCenter(SafeCenterActivity activity);
    void injectWalletBalanceInfo(WalletBalanceInfoActivity activity);
    void injectWalletRecord(WalletRecordActivity activity);
    /**
     * The parameter type keeps the spelling CreateCodeAcitivity, and the inject overload for that
     * type below forwards here.
     */
    void injectCreateCode(CreateCodeAcitivity activity);
    void injectInvestigation(InvestigationActivity activity);
    void injectCouponPull(CouponPullActivity activity);
    void injectMsgCenter(MsgCenterActivity activity);
    void injectMsgType(MsgTypeActivity activity);
    void injectActiveList(ActiveListActivity activity);
    void injectActiveInfo(ActiveInfoActivity activity);
    void injectActiveJoin(ActiveJoinActivity activity);
    void injectConsultDetailList(ConsultDetailListActivity activity);
    void injectLawService(LawServiceActivity activity);
    void injectSuggestion(SuggestionActivity activity);
    /**
     * The parameter type is WalletAcitivity as spelled, a type distinct from NewWalletActivity on
     * the next line; each has its own method and its own forwarder.
     */
    void injectWallet(WalletAcitivity activity);
    void injectNewWallet(NewWalletActivity activity);
    void injectPsychHome(PsychHomeActivity activity);
    void injectPsychHistory(PsychHistoryActivity activity);
    void injectModelItem(ModelItemActivity activity);
    void injectRechargeRecord(RechargeRecordActivity activity);
    void injectTopicList(TopicListActivity activity);
    void injectTopicInfo(TopicInfoActivity activity);
    void injectUnionCharmList(UnionCharmListActivity activity);
    void injectUserInfo(UserInfoActivity activity);
    /**
     * The parameter type is AbutUsActivity as spelled; the default method injectAboutUs below is
     * the forwarder that reaches this method.
     */
    void injectAbutUs(AbutUsActivity activity);
    void injectConsultThemeList(ConsultThemeListActivity activity);
    void injectLawHistory(LawHistoryActivity activity);
    void injectSuggestionHistory(SuggestionHistoryActivity activity);
    void injectMomentMyPublish(MomentMyPublishActivity activity);
    void injectModifyPayPwd(ModifyPayPwdActivity activity);
    void injectValidatePayPwd(ValidatePayPwdActivity activity);
    void injectValidateVerifyCodePayPwd(ValidateVerifyCodePayPwdActivity activity);
    void injectSetPayPwd(SetPayPwdActivity activity);
    void injectResetPayPwd(ResetPayPwdActivity activity);
    void injectLiveConsolation(LiveConsolationActivity activity);
    void injectOptimumList(OptimumListActivity activity);
    void injectActiveRank(ActiveRankActivity activity);
    void injectOptimumDetail(OptimumDetailActivity activity);
    void injectOptimumPlayer(OptimumPlayerActivity activity);
    void injectMyPraise(MyPraiseActivity activity);
    void injectHomeNavigation(HomeNavigationActivity activity);
    void injectPhotoSearch(PhotoSearchActivity activity);
    void injectPhotoDetail(PhotoDetailActivity activity);
    void injectTopicSearch(TopicSearchActivity activity);
    void injectMomentSearch(MomentSearchActivity activity);
    void injectMomentMessage(MomentMessageActivity activity);
    void injectOrderTypeList(OrderTypeListActivity activity);
    void injectOrderPay(OrderPayActivity activity);
    void injectPublishEdit(PublishEditActivity activity);
    /**
     * There are 55 abstract methods in this interface. Of these, 46 have a default forwarder below
     * and nine can be called only by their own names.
     */
    void injectMomentInfo(MomentInfoActivity activity);

    /**
     * The screens call these names; each forwards to the method for its exact type above.
     */
    default void inject(SplashActivity activity) { injectSplash(activity); }
    /**
     * Java picks among these overloads named inject at compile time from the argument's static
     * type. A caller therefore needs a reference of a listed screen type or its subtype; a
     * reference typed as a shared supertype matches no overload and does not compile.
     */
    default void inject(ModelItemActivity activity) { injectModelItem(activity); }
    default void inject(LiveConsolationActivity activity) { injectLiveConsolation(activity); }
    default void inject(ConsultDetailListActivity activity) { injectConsultDetailList(activity); }
    default void inject(InvestigationActivity activity) { injectInvestigation(activity); }
    default void inject(MomentSearchActivity activity) { injectMomentSearch(activity); }
    default void inject(OptimumDetailActivity activity) { injectOptimumDetail(activity); }
    default void inject(OptimumListActivity activity) { injectOptimumList(activity); }
    default void inject(OrderPayActivity activity) { injectOrderPay(activity); }
    default void inject(RechargeRecordActivity activity) { injectRechargeRecord(activity); }
    default void inject(PhotoDetailActivity activity) { injectPhotoDetail(activity); }
    default void inject(PhotoSearchActivity activity) { injectPhotoSearch(activity); }
    default void inject(PsychHistoryActivity activity) { injectPsychHistory(activity); }
    default void inject(PsychHomeActivity activity) { injectPsychHome(activity); }
    default void inject(SuggestionActivity activity) { injectSuggestion(activity); }
    default void inject(SuggestionHistoryActivity activity) { injectSuggestionHistory(activity); }
    default void inject(TopicInfoActivity activity) { injectTopicInfo(activity); }
    default void inject(OrderTypeListActivity activity) { injectOrderTypeList(activity); }
    default void inject(RegisterActivity activity) { injectRegister(activity); }
    default void inject(UserInfoActivity activity) { injectUserInfo(activity); }
    default void inject(NewWalletActivity activity) { injectNewWallet(activity); }
    default void inject(WalletBalanceInfoActivity activity) { injectWalletBalanceInfo(activity); }
    default void inject(WalletRecordActivity activity) { injectWalletRecord(activity); }
    default void inject(ActiveInfoActivity activity) { injectActiveInfo(activity); }
    default void inject(ActiveJoinActivity activity) { injectActiveJoin(activity); }
    default void inject(UnionCharmListActivity activity) { injectUnionCharmList(activity); }
    default void inject(ConsultThemeListActivity activity) { injectConsultThemeList(activity); }
    default void inject(MomentInfoActivity activity) { injectMomentInfo(activity); }
    default void inject(MomentMessageActivity activity) { injectMomentMessage(activity); }
    default void inject(MomentMyPublishActivity activity) { injectMomentMyPublish(activity); }
    default void inject(OptimumPlayerActivity activity) { injectOptimumPlayer(activity); }
    default void inject(PublishEditActivity activity) { injectPublishEdit(activity); }
    default void inject(CreateCodeAcitivity activity) { injectCreateCode(activity); }
    default void inject(CouponPullActivity activity) { injectCouponPull(activity); }
    /**
     * A forwards ActiveRankActivity and b forwards ActiveListActivity. Their distinct names keep
     * them out of the inject overload set, so callers must use these exact names.
     */
    default void A(ActiveRankActivity activity) { injectActiveRank(activity); }
    default void b(ActiveListActivity activity) { injectActiveList(activity); }
    /**
     * The four bind overloads cover the set-password, validate-password, verify-code and
     * WalletAcitivity screens. As with inject, the overload is chosen from the argument's static
     * type, and removing one breaks any caller that uses it at compile time.
     */
    default void bind(SetPayPwdActivity activity) { injectSetPayPwd(activity); }
    default void bind(ValidatePayPwdActivity activity) { injectValidatePayPwd(activity); }
    default void bind(ValidateVerifyCodePayPwdActivity activity) { injectValidateVerifyCodePayPwd(activity); }
    default void bind(WalletAcitivity activity) { injectWallet(activity); }
    /**
     * These six forwarders only add an Activity suffix or change the spelling of the abstract
     * name. Each is a one-line call with no extra logic, so it gives the same result as calling
     * the abstract method directly.
     */
    default void injectAboutUs(AbutUsActivity activity) { injectAbutUs(activity); }
    default void injectHomeActivity(HomeActivity activity) { injectHome(activity); }
    default void injectHomeNavigationActivity(HomeNavigationActivity activity) { injectHomeNavigation(activity); }
    default void injectLoginActivity(LoginActivity activity) { injectLogin(activity); }
    default void injectLogoutActivity(LogoutActivity activity) { injectLogout(activity); }
    default void injectMyPraiseActivity(MyPraiseActivity activity) { injectMyPraise(activity); }
}
