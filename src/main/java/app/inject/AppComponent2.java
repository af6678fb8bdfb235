/*
 * Wires the dependency graph for the app's activities as a Dagger component: every API provider
 * comes from one ApiService taken from a parent AppComponent, presenter providers are built over
 * those APIs or over ApiService directly, and one MembersInjector per screen groups the presenter
 * providers that screen needs. The constructor runs initializeProviders and then
 * initializeInjectors, and each assignment reads fields set by earlier ones, so both the order of
 * the two calls and the order of statements inside them carry meaning. Each injectX method hands
 * its activity to the matching injector, which fills the activity's fields from the stored
 * providers; three screens get a no-op injector instead. Only the Context and Activity providers
 * from ActivityModule are wrapped in DoubleCheck here; every other provider is left as its factory
 * makes it.
 */
package app.inject;

import android.app.Activity;
import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.seldelin.scst.mvp.ui.SplashActivity;
import com.seldelin.scst.mvp.ui.SplashActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.active.ActiveInfoActivity;
import com.seldelin.scst.mvp.ui.active.ActiveInfoActivityMembersInjector;
import com.seldelin.scst.mvp.ui.active.ActiveJoinActivity;
import com.seldelin.scst.mvp.ui.active.ActiveJoinActivityMembersInjector;
import com.seldelin.scst.mvp.ui.active.ActiveListActivity;
import com.seldelin.scst.mvp.ui.active.ActiveRankActivity;
import com.seldelin.scst.mvp.ui.charachter.ModelItemActivity;
import com.seldelin.scst.mvp.ui.charachter.ModelItemActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.charm.UnionCharmListActivity;
import com.seldelin.scst.mvp.ui.charm.UnionCharmListActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.consolation.LiveConsolationActivity;
import com.seldelin.scst.mvp.ui.consolation.LiveConsolationActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.consult.ConsultDetailListActivity;
import com.seldelin.scst.mvp.ui.consult.ConsultDetailListActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.consult.ConsultThemeListActivity;
import com.seldelin.scst.mvp.ui.consult.ConsultThemeListActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.coupon.CouponPullActivity;
import com.seldelin.scst.mvp.ui.coupon.CouponPullActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.home.HomeActivityMembersInjector;
import com.seldelin.scst.mvp.ui.home.HomeNavigationActivity;
import com.seldelin.scst.mvp.ui.home.HomeNavigationActivityMembersInjector;
import com.seldelin.scst.mvp.ui.investigation.InvestigationActivity;
import com.seldelin.scst.mvp.ui.investigation.InvestigationActivityMembersInjector;
import com.seldelin.scst.mvp.ui.law.LawHistoryActivity;
import com.seldelin.scst.mvp.ui.law.LawHistoryActivityInjector;
import com.seldelin.scst.mvp.ui.law.LawServiceActivity;
import com.seldelin.scst.mvp.ui.law.LawServiceActivityInjector;
import com.seldelin.scst.mvp.ui.message.MsgCenterActivity;
import com.seldelin.scst.mvp.ui.message.MsgCenterActivityInjector;
import com.seldelin.scst.mvp.ui.message.MsgTypeActivity;
import com.seldelin.scst.mvp.ui.message.MsgTypeActivityInjector;
import com.seldelin.scst.mvp.ui.moment.MomentInfoActivity;
import com.seldelin.scst.mvp.ui.moment.MomentInfoActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.moment.MomentMessageActivity;
import com.seldelin.scst.mvp.ui.moment.MomentMessageActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.moment.MomentMyPublishActivity;
import com.seldelin.scst.mvp.ui.moment.MomentMyPublishActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.moment.MomentSearchActivity;
import com.seldelin.scst.mvp.ui.moment.MomentSearchActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.optimum.OptimumDetailActivity;
import com.seldelin.scst.mvp.ui.optimum.OptimumDetailActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.optimum.OptimumListActivity;
import com.seldelin.scst.mvp.ui.optimum.OptimumListActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.optimum.OptimumPlayerActivity;
import com.seldelin.scst.mvp.ui.optimum.OptimumPlayerActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.pay.OrderPayActivity;
import com.seldelin.scst.mvp.ui.pay.OrderPayActivityMembersInjector;
import com.seldelin.scst.mvp.ui.pay.charge.RechargeRecordActivity;
import com.seldelin.scst.mvp.ui.pay.charge.RechargeRecordActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.photo.PhotoDetailActivity;
import com.seldelin.scst.mvp.ui.photo.PhotoDetailActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.photo.PhotoSearchActivity;
import com.seldelin.scst.mvp.ui.photo.PhotoSearchActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.psych.PsychHistoryActivity;
import com.seldelin.scst.mvp.ui.psych.PsychHistoryActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.psych.PsychHomeActivity;
import com.seldelin.scst.mvp.ui.psych.PsychHomeActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.publish.PublishEditActivity;
import com.seldelin.scst.mvp.ui.publish.PublishEditActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.scst.mvp.ui.scan.CreateCodeActivityInjector;
import com.seldelin.scst.mvp.ui.setting.ModifyPayPwdActivity;
import com.seldelin.scst.mvp.ui.setting.ModifyPayPwdMembersInjector;
import com.seldelin.scst.mvp.ui.setting.ResetPayPwdActivity;
import com.seldelin.scst.mvp.ui.setting.ResetPayPwdMembersInjector;
import com.seldelin.scst.mvp.ui.setting.SafeCenterActivity;
import com.seldelin.scst.mvp.ui.setting.SafeCenterMembersInjector;
import com.seldelin.scst.mvp.ui.setting.SetPayPwdActivity;
import com.seldelin.scst.mvp.ui.setting.SetPayPwdMembersInjector;
import com.seldelin.scst.mvp.ui.setting.ValidatePayPwdActivity;
import com.seldelin.scst.mvp.ui.setting.ValidatePayPwdMembersInjector;
import com.seldelin.scst.mvp.ui.setting.ValidateVerifyCodePayPwdActivity;
import com.seldelin.scst.mvp.ui.setting.ValidateVerifyCodePayPwdMembersInjector;
import com.seldelin.scst.mvp.ui.setting.WalletAcitivity;
import com.seldelin.scst.mvp.ui.setting.WalletMembersInjector;
import com.seldelin.scst.mvp.ui.suggestion.SuggestionActivity;
import com.seldelin.scst.mvp.ui.suggestion.SuggestionActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.suggestion.SuggestionHistoryActivity;
import com.seldelin.scst.mvp.ui.suggestion.SuggestionHistoryActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.topic.TopicInfoActivity;
import com.seldelin.scst.mvp.ui.topic.TopicInfoActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.topic.TopicListActivity;
import com.seldelin.scst.mvp.ui.topic.TopicListActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.topic.TopicSearchActivity;
import com.seldelin.scst.mvp.ui.topic.TopicSearchActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.user.AbutUsActivity;
import com.seldelin.scst.mvp.ui.user.AbutUsActivityInjector;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.seldelin.scst.mvp.ui.user.LoginActivityInjector;
import com.seldelin.scst.mvp.ui.user.LogoutActivity;
import com.seldelin.scst.mvp.ui.user.LogoutActivityInjector;
import com.seldelin.scst.mvp.ui.user.MyPraiseActivity;
import com.seldelin.scst.mvp.ui.user.MyPraiseActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.user.OrderTypeListActivity;
import com.seldelin.scst.mvp.ui.user.OrderTypeListActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.user.RegisterActivity;
import com.seldelin.scst.mvp.ui.user.UserInfoActivity;
import com.seldelin.scst.mvp.ui.user.UserInfoActivityInjector;
import com.seldelin.scst.mvp.ui.wallet.NewWalletActivity;
import com.seldelin.scst.mvp.ui.wallet.NewWalletActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.wallet.WalletBalanceInfoActivity;
import com.seldelin.scst.mvp.ui.wallet.WalletBalanceInfoActivity_MembersInjector;
import com.seldelin.scst.mvp.ui.wallet.WalletRecordActivity;
import com.seldelin.scst.mvp.ui.wallet.WalletRecordActivity_MembersInjector;

import app.api.AccountApi;
import app.api.AccountApiFactory;
import app.api.ActiveApi;
import app.api.ActiveApiFactory;
import app.api.AdvApi;
import app.api.AdvApiFactory;
import app.api.AdviceApi;
import app.api.AdviceApiFactory;
import app.api.BillApi;
import app.api.BillApiFactory;
import app.api.ConsultApi;
import app.api.ConsultApiFactory;
import app.api.CouponApi;
import app.api.CouponApiFactory;
import app.api.EmptyApi;
import app.api.EmptyApiFactory;
import app.api.ExtraApi;
import app.api.ExtraApiFactory;
import app.api.MessageApi;
import app.api.MessageApiFactory;
import app.api.MomentApi;
import app.api.MomentApiFactory;
import app.api.OptimumApi;
import app.api.OptimumApiFactory;
import app.api.OrderApi;
import app.api.OrderApiFactory;
import app.api.OtherInfoApi;
import app.api.OtherInfoApiFactory;
import app.api.PayApi;
import app.api.PayApiFactory;
import app.api.PicApi;
import app.api.PicApiFactory;
import app.api.PicListApi;
import app.api.PicListApiFactory;
import app.api.ReservedApi;
import app.api.ReservedApiFactory;
import app.api.StubApi;
import app.api.MomentStubApi;
import app.api.MomentStubApiFactory;
import app.api.StubApiFactory;
import app.api.StubResultApi;
import app.api.StubResultApiFactory;
import app.api.UserAuthApi;
import app.api.UserAuthApiFactory;
import app.api.UserProfileApiFactory;
import app.api.VerificationApi;
import app.api.VerificationApiFactory;
import app.api.VersionApi;
import app.api.VersionApiFactory;

import app.presenter.OrderPresenter;
import app.presenter.OrderPresenterFactory;
import app.presenter.ActiveDetailPresenter;
import app.presenter.ActiveDetailPresenterFactory;
import app.presenter.ActiveListPresenter;
import app.presenter.ActiveListPresenterFactory;
import app.presenter.ActiveSignPersonPresenter;
import app.presenter.ActiveSignPersonPresenterFactory;
import app.presenter.AdviceItemPresenter;
import app.presenter.AdviceItemPresenterFactory;
import app.presenter.AdvicePresenter;
import app.presenter.AdvicePresenterFactory;
import app.presenter.AttendanceCountPresenter;
import app.presenter.AttendanceCountPresenterFactory;
import app.presenter.BillPresenter;
import app.presenter.BillProvider;
import app.presenter.CachePathPresenter;
import app.presenter.CachePathProvider;
import app.presenter.ConfigPresenterFactory;
import app.presenter.ConsultListPresenter;
import app.presenter.ConsultListPresenterFactory;
import app.presenter.ConsultPresenter;
import app.presenter.ConsultPresenterFactory;
import app.presenter.CouponPresenter2;
import app.presenter.CouponProvider;
import app.presenter.EventRatingPresenter;
import app.presenter.EventRatingPresenterFactory;
import app.presenter.FindBannerPresenter;
import app.presenter.FindBannerPresenterFactory;
import app.presenter.HomeIconPresenter;
import app.presenter.HomeIconPresenterFactory;
import app.presenter.ListPresenter;
import app.presenter.ListProvider;
import app.presenter.LivingAdvPresenter;
import app.presenter.LivingAdvPresenterFactory;
import app.presenter.MessageTypePresenter;
import app.presenter.MessageTypePresenterFactory;
import app.presenter.ModelItemPresenter;
import app.presenter.ModelItemPresenterFactory;
import app.presenter.ModelPresenterFactory;
import app.presenter.MomentDetailPresenterFactory;
import app.presenter.MomentListPresenter;
import app.presenter.MomentListPresenterFactory;
import app.presenter.MomentMessagePresenter;
import app.presenter.Presenter2Factory;
import app.presenter.MomentPresenter;
import app.presenter.MomentPresenter2;
import app.presenter.MomentPresenter3;
import app.presenter.MomentPresenterFactory;
import app.presenter.MomentProvider;
import app.presenter.MsgPresenter;
import app.presenter.MsgPresenterFactory;
import app.presenter.MyPraisePresenter;
import app.presenter.OptimumDetailPresenter;
import app.presenter.OptimumDetailPresenterFactory;
import app.presenter.OptimumPlayerPresenter;
import app.presenter.OptimumPlayerProvider;
import app.presenter.OptimumPresenter;
import app.presenter.OptimumProvider;
import app.presenter.OrderListPresenter;
import app.presenter.OrderListProvider;
import app.presenter.OtherInfoPresenter;
import app.presenter.OtherInfoPresenterFactory;
import app.presenter.PayPresenter;
import app.presenter.PayPresenterFactory;
import app.presenter.PayPwdPresenter;
import app.presenter.PhonePresenter;
import app.presenter.PhonePresenterFactory;
import app.presenter.PicDetailPresenter;
import app.presenter.PicDetailPresenterFactory;
import app.presenter.PicListPresenter;
import app.presenter.PicListPresenterFactory;
import app.presenter.PlaceholderPresenter;
import app.presenter.PlaceholderPresenterFactory;
import app.presenter.MyPraisePresenterFactory;
import app.presenter.FormSubmitPresenter;
import app.presenter.FormSubmitProvider;
import app.presenter.RechargeRecordPresenter;
import app.presenter.RechargeRecordPresenterFactory;
import app.presenter.StaffCasePresenter;
import app.presenter.StaffCasePresenterFactory;
import app.presenter.SubmitPresenter;
import app.presenter.SubmitPresenter2;
import app.presenter.SubmitProvider;
import app.presenter.SubmitPresenterFactory;
import app.presenter.SuggestionListPresenter;
import app.presenter.SuggestionListProvider;
import app.presenter.SuggestionPresenter;
import app.presenter.SuggestionPresenter2;
import app.presenter.SuggestionPresenterFactory;
import app.presenter.SuggestionPresenterFactory2;
import app.presenter.TypedListPresenter;
import app.presenter.TypedListPresenterFactory;
import app.presenter.UserPresenter;
import app.presenter.UserPresenter2;
import app.presenter.UserProvider;
import app.presenter.VersionPresenter;
import app.presenter.Presenter5Factory;
import app.presenter.WalletBalancePresenter;
import app.presenter.WalletBalancePresenterFactory;
import app.presenter.WalletPresenter;
import app.presenter.WalletProvider;
import app.presenter.WalletRecordPresenter;
import app.presenter.WalletRecordPresenterFactory;

import module.ActivityModule;
import module.ActivityModule_ProvideActivityFactory;
import module.ActivityModule_ProvideContextFactory;

import network.ApiService;

/**
 * Exposed as ActivityComponent, the return type of Builder.build(), so callers see only the inject
 * methods; the private constructor leaves Builder as the only way to create an instance.
 */
public final class AppComponent2 implements ActivityComponent {
  /**
   * Context from ActivityModule's context factory, memoized per component instance; compare
   * contextProvider, which asks the parent component for a Context on every get().
   */
  private Provider<Context> applicationContext;

  /**
   * Context taken from the parent AppComponent's getApplicationContext() rather than from
   * ActivityModule, with no caching in this component.
   */
  private Provider<Context> contextProvider;

  private Provider<Activity> activityProvider;

  /**
   * Root of the graph: every API provider in this class is created from it, and twelve presenter
   * providers take it directly, with no API provider in between.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * UserAuthApi over the shared ApiService; its only reader is userPresenter2Provider.
   */
  private Provider<UserAuthApi> userAuthApiProvider;

  /**
   * Built by UserProvider and read by three injectors (login, safe center, logout), so it has to
   * be assigned before the first of them in the constructor's sequence.
   */
  private Provider<UserPresenter2> userPresenter2Provider;

  private Provider<VerificationApi> verificationApiProvider;

  /**
   * Read by both the login injector and the verify-code pay-password injector.
   */
  private Provider<PhonePresenter> phonePresenterProvider;

  private MembersInjector<LoginActivity> loginInjector;

  /**
   * MessageApi shared by the message-type presenter and the message-center presenter.
   */
  private Provider<MessageApi> messageApiProvider;

  private Provider<MessageTypePresenter> messageTypePresenterProvider;

  private MembersInjector<MsgTypeActivity> msgTypeInjector;

  private Provider<MsgPresenter> msgPresenterProvider;

  private MembersInjector<MsgCenterActivity> msgCenterInjector;

  private Provider<PayApi> payApiProvider;

  private Provider<PayPresenter> payPresenterProvider;

  private Provider<AccountApi> accountApiProvider;

  /**
   * Created by ModelPresenterFactory over AccountApi; six injectors read this one provider: order
   * pay, safe center, set, validate, modify and reset pay password.
   */
  private Provider<PayPwdPresenter> payPwdPresenterProvider;

  private MembersInjector<OrderPayActivity> orderPayInjector;

  private MembersInjector<SafeCenterActivity> safeCenterInjector;

  private Provider<StaffCasePresenter> staffCasePresenterProvider;

  private Provider<AdvApi> advApiProvider;

  /**
   * Shared by the HomeActivity and SplashActivity injectors.
   */
  private Provider<LivingAdvPresenter> livingAdvPresenterProvider;

  private MembersInjector<HomeActivity> homeInjector;

  private MembersInjector<SetPayPwdActivity> setPayPwdInjector;

  private Provider<EmptyApi> emptyApiProvider;

  /**
   * Backed by EmptyApi; ValidatePayPwdActivity's injector is its only reader, taking it as the
   * second argument.
   */
  private Provider<PlaceholderPresenter> placeholderPresenterProvider;

  private MembersInjector<ValidatePayPwdActivity> validatePayPwdInjector;

  private MembersInjector<ModifyPayPwdActivity> modifyPayPwdInjector;

  private MembersInjector<ValidateVerifyCodePayPwdActivity> validateVerifyCodePayPwdInjector;

  private MembersInjector<ResetPayPwdActivity> resetPayPwdInjector;

  private Provider<BillApi> billApiProvider;

  private Provider<BillPresenter> billPresenterProvider;

  private MembersInjector<WalletAcitivity> walletInjector;

  private Provider<OrderApi> orderApiProvider;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  private MembersInjector<OrderTypeListActivity> orderTypeListInjector;

  private Provider<VersionApi> versionApiProvider;

  /**
   * Created by Presenter5Factory; shared by the about-us and splash injectors.
   */
  private Provider<VersionPresenter> versionPresenterProvider;

  private MembersInjector<AbutUsActivity> abutUsInjector;

  private MembersInjector<SplashActivity> splashInjector;

  private Provider<HomeIconPresenter> homeIconPresenterProvider;

  private MembersInjector<HomeNavigationActivity> homeNavigationInjector;

  /**
   * Created by ReservedApiFactory; a second, separate provider from the same factory is kept in
   * publishApiProvider.
   */
  private Provider<ReservedApi> reservedApiProvider;

  private Provider<UserPresenter> userPresenterProvider;

  private Provider<OtherInfoApi> otherInfoApiProvider;

  private Provider<OtherInfoPresenter> otherInfoPresenterProvider;

  private MembersInjector<UserInfoActivity> userInfoInjector;

  /**
   * Built straight over ApiService; only the investigation injector takes it.
   */
  private Provider<TypedListPresenter> typedListPresenterProvider;

  private MembersInjector<InvestigationActivity> investigationInjector;

  /**
   * OptimumApi behind three presenters: the list, detail and player ones.
   */
  private Provider<OptimumApi> optimumApiProvider;

  private Provider<OptimumPresenter> optimumPresenterProvider;

  private MembersInjector<OptimumListActivity> optimumListInjector;

  private Provider<OptimumDetailPresenter> optimumDetailPresenterProvider;

  private MembersInjector<OptimumDetailActivity> optimumDetailInjector;

  private Provider<AdviceApi> adviceApiProvider;

  private Provider<AdvicePresenter> advicePresenterProvider;

  private MembersInjector<UnionCharmListActivity> unionCharmListInjector;

  private Provider<OptimumPlayerPresenter> optimumPlayerPresenterProvider;

  private MembersInjector<OptimumPlayerActivity> optimumPlayerInjector;

  private Provider<WalletPresenter> walletPresenterProvider;

  private MembersInjector<NewWalletActivity> newWalletInjector;

  private Provider<WalletBalancePresenter> walletBalancePresenterProvider;

  private MembersInjector<WalletBalanceInfoActivity> walletBalanceInfoInjector;

  private Provider<WalletRecordPresenter> walletRecordPresenterProvider;

  private MembersInjector<WalletRecordActivity> walletRecordInjector;

  /**
   * ActiveApi behind the detail, sign-person and list presenters; the OrderPresenter used by the
   * active screens is built without it.
   */
  private Provider<ActiveApi> activeApiProvider;

  private Provider<ActiveDetailPresenter> activeDetailPresenterProvider;

  private Provider<ActiveSignPersonPresenter> activeSignPersonPresenterProvider;

  /**
   * Typed OrderPresenter and built straight from ApiService; read by both the active-info and
   * active-join injectors.
   */
  private Provider<OrderPresenter> activeCommonPresenterProvider;

  private MembersInjector<ActiveInfoActivity> activeInfoInjector;

  private Provider<ActiveListPresenter> activeListPresenterProvider;

  private MembersInjector<ActiveJoinActivity> activeJoinInjector;

  private Provider<ExtraApi> extraApiProvider;

  private Provider<SubmitPresenter2> submitPresenter2Provider;

  private MembersInjector<SuggestionActivity> suggestionInjector;

  private Provider<SuggestionListPresenter> suggestionListPresenterProvider;

  private MembersInjector<SuggestionHistoryActivity> suggestionHistoryInjector;

  private Provider<SubmitPresenter> submitPresenterProvider;

  private MembersInjector<LawServiceActivity> lawServiceInjector;

  private Provider<SuggestionPresenter> suggestionPresenterProvider;

  private MembersInjector<LawHistoryActivity> lawHistoryInjector;

  /**
   * Typed FormSubmitPresenter and created by FormSubmitProvider; only the psych-home injector
   * reads it.
   */
  private Provider<FormSubmitPresenter> psychPresenterProvider;

  private MembersInjector<PsychHomeActivity> psychHomeInjector;

  /**
   * Comes from SuggestionPresenterFactory2 and backs the psych-history screen, while the
   * SuggestionPresenter from SuggestionPresenterFactory backs the law-history screen.
   */
  private Provider<SuggestionPresenter2> suggestionPresenter2Provider;

  private MembersInjector<PsychHistoryActivity> psychHistoryInjector;

  /**
   * ConsultApi shared by the consult detail-list presenter and the theme-list presenter.
   */
  private Provider<ConsultApi> consultApiProvider;

  private Provider<ConsultPresenter> consultPresenterProvider;

  private MembersInjector<ConsultDetailListActivity> consultDetailListInjector;

  private Provider<ConsultListPresenter> consultListPresenterProvider;

  private MembersInjector<ConsultThemeListActivity> consultThemeListInjector;

  private Provider<CouponApi> couponApiProvider;

  private Provider<CouponPresenter2> couponPresenter2Provider;

  private MembersInjector<CouponPullActivity> couponPullInjector;

  /**
   * Created by ListProvider over ApiService; LiveConsolationActivity is its only consumer.
   */
  private Provider<ListPresenter> listPresenterProvider;

  private MembersInjector<LiveConsolationActivity> liveConsolationInjector;

  private Provider<RechargeRecordPresenter> rechargeRecordPresenterProvider;

  private MembersInjector<RechargeRecordActivity> rechargeRecordInjector;

  /**
   * Typed ReservedApi and made by ReservedApiFactory like reservedApiProvider, but held as its own
   * provider object; cachePathPresenterProvider is its only reader.
   */
  private Provider<ReservedApi> publishApiProvider;

  /**
   * Assigned as the last step of initializeProviders and read as the first step of
   * initializeInjectors, which ties the constructor's call order to this field.
   */
  private Provider<CachePathPresenter> cachePathPresenterProvider;

  private MembersInjector<PublishEditActivity> publishEditInjector;

  private Provider<PicApi> picApiProvider;

  /**
   * Shared by the photo-detail injector and the my-praise injector.
   */
  private Provider<PicDetailPresenter> picDetailPresenterProvider;

  private Provider<StubApi> stubApiProvider;

  private Provider<EventRatingPresenter> eventRatingPresenterProvider;

  /**
   * Typed StubResultApi; its only reader is attendanceCountPresenterProvider.
   */
  private Provider<StubResultApi> attendanceApiProvider;

  /**
   * Shared by five injectors: photo detail, topic info, moment search, moment my-publish and
   * moment info.
   */
  private Provider<AttendanceCountPresenter> attendanceCountPresenterProvider;

  private MembersInjector<PhotoDetailActivity> photoDetailInjector;

  private Provider<MomentStubApi> momentStubApiProvider;

  /**
   * Shared by the topic-list and topic-search injectors.
   */
  private Provider<FindBannerPresenter> findBannerPresenterProvider;

  private MembersInjector<TopicListActivity> topicListInjector;

  private MembersInjector<TopicSearchActivity> topicSearchInjector;

  private Provider<MomentPresenter3> momentPresenter3Provider;

  private MembersInjector<TopicInfoActivity> topicInfoInjector;

  /**
   * MomentApi behind four presenters: the list presenter and those from MomentPresenterFactory,
   * Presenter2Factory and MomentDetailPresenterFactory.
   */
  private Provider<MomentApi> momentApiProvider;

  private Provider<MomentListPresenter> momentListPresenterProvider;

  private MembersInjector<MomentSearchActivity> momentSearchInjector;

  /**
   * Created by MomentPresenterFactory; only the my-publish injector reads it.
   */
  private Provider<MomentPresenter2> momentPresenter2Provider;

  private MembersInjector<MomentMyPublishActivity> momentMyPublishInjector;

  private Provider<MomentMessagePresenter> momentMessagePresenterProvider;

  private MembersInjector<MomentMessageActivity> momentMessageInjector;

  /**
   * Created by MomentDetailPresenterFactory; only the moment-info injector reads it.
   */
  private Provider<MomentPresenter> momentPresenterProvider;

  private MembersInjector<MomentInfoActivity> momentInfoInjector;

  private Provider<PicListApi> picListApiProvider;

  private Provider<PicListPresenter> picListPresenterProvider;

  private MembersInjector<PhotoSearchActivity> photoSearchInjector;

  private Provider<ModelItemPresenter> modelItemPresenterProvider;

  private MembersInjector<ModelItemActivity> modelItemInjector;

  /**
   * MyPraiseActivity's injector combines this provider with picDetailPresenterProvider and
   * adviceItemPresenterProvider.
   */
  private Provider<MyPraisePresenter> myPraisePresenterProvider;

  private Provider<AdviceItemPresenter> adviceItemPresenterProvider;

  private MembersInjector<MyPraiseActivity> myPraiseInjector;

  private MembersInjector<LogoutActivity> logoutInjector;

  private MembersInjector<CreateCodeAcitivity> createCodeInjector;

  /**
   * Provider setup runs before injector setup because initializeInjectors reads
   * apiServiceProvider, cachePathPresenterProvider and both user presenter providers, all assigned
   * by initializeProviders; swapping the calls would pass null providers to those create calls.
   */
  private AppComponent2(Builder builder) {
    initializeProviders(builder);
    initializeInjectors(builder);
  }

  /**
   * Each call returns a fresh Builder with both modules unset; build() will reject it until both
   * setters have been called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the provider fields in dependency order: each create call reads fields already set
   * above it, and a field read before its own assignment would still be null and be passed along
   * as null. The builder is read only through the two static Builder accessors.
   */
  @SuppressWarnings("unchecked")
  private void initializeProviders(final Builder builder) {
    // DoubleCheck memoizes ActivityModule's context factory: the first get() computes the Context
    // and every later get() on this component returns that same object.
    this.applicationContext =
        DoubleCheck.provider(
            ActivityModule_ProvideContextFactory.create(Builder.getAppModule(builder)));
    // Anonymous factory over the parent AppComponent; it does no caching of its own, so each get()
    // reaches the parent component again.
    this.contextProvider =
        new Factory<Context>() {
          // Read from the builder once, while this component is constructed, so setting a
          // different module on the builder afterwards does not change this component.
          private final AppComponent appComponent = Builder.getServiceModule(builder);

          @Override
          public Context get() {
            // A null from the parent component becomes a NullPointerException carrying this
            // message instead of reaching the objects that depend on the Context.
            return Preconditions.checkNotNull(appComponent.getApplicationContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Same memoization as the application Context, applied to the Activity held by ActivityModule,
    // so one component instance hands out one Activity.
    this.activityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(Builder.getAppModule(builder)));
    // All API and presenter wiring below derives from this factory, so the ApiService always comes
    // from the parent component's getServiceDependency().
    this.apiServiceProvider =
        new Factory<ApiService>() {
          private final AppComponent appComponent = Builder.getServiceModule(builder);

          @Override
          public ApiService get() {
            // Fetched on each get() with the same null rule as the Context factory; since nothing
            // here wraps it in DoubleCheck, any sharing of the ApiService depends on the parent
            // component.
            return Preconditions.checkNotNull(appComponent.getServiceDependency(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The pattern repeated below is API provider first, then the presenter provider over it, then
    // the screen's injector, so every create call sees its inputs already assigned.
    this.userAuthApiProvider = UserAuthApiFactory.create(apiServiceProvider);
    // The no-op MembersInjector passed to each presenter factory does nothing when invoked, so no
    // extra field injection on the presenters happens through it.
    this.userPresenter2Provider = UserProvider.create(MembersInjectors.noOp(), userAuthApiProvider);
    this.verificationApiProvider = VerificationApiFactory.create(apiServiceProvider);
    this.phonePresenterProvider =
        PhonePresenterFactory.create(
            MembersInjectors.noOp(), verificationApiProvider);
    // Arguments are positional: UserPresenter2 first, PhonePresenter second, matching the
    // parameter order of the injector's create method.
    this.loginInjector =
        LoginActivityInjector.create(
            userPresenter2Provider, phonePresenterProvider);
    this.messageApiProvider = MessageApiFactory.create(apiServiceProvider);
    this.messageTypePresenterProvider =
        MessageTypePresenterFactory.create(
            MembersInjectors.noOp(), messageApiProvider);
    this.msgTypeInjector = MsgTypeActivityInjector.create(messageTypePresenterProvider);
    this.msgPresenterProvider =
        MsgPresenterFactory.create(
            MembersInjectors.noOp(), messageApiProvider);
    this.msgCenterInjector = MsgCenterActivityInjector.create(msgPresenterProvider);
    this.payApiProvider = PayApiFactory.create(apiServiceProvider);
    // Read only by the order-pay injector, where it is the first argument.
    this.payPresenterProvider = PayPresenterFactory.create(MembersInjectors.noOp(), payApiProvider);
    this.accountApiProvider = AccountApiFactory.create(apiServiceProvider);
    this.payPwdPresenterProvider =
        ModelPresenterFactory.create(
            MembersInjectors.noOp(), accountApiProvider);
    // Order pay pairs the pay presenter with the shared pay-password presenter, so both providers
    // must already be assigned.
    this.orderPayInjector =
        OrderPayActivityMembersInjector.create(payPresenterProvider, payPwdPresenterProvider);
    // Safe center combines the pay-password presenter with UserPresenter2, the same provider the
    // login screen received above.
    this.safeCenterInjector = SafeCenterMembersInjector.create(payPwdPresenterProvider, userPresenter2Provider);
    // StaffCasePresenter goes straight to ApiService with no API provider in between.
    this.staffCasePresenterProvider =
        StaffCasePresenterFactory.create(
            MembersInjectors.noOp(), apiServiceProvider);
    this.advApiProvider = AdvApiFactory.create(apiServiceProvider);
    this.livingAdvPresenterProvider =
        LivingAdvPresenterFactory.create(
            MembersInjectors.noOp(), advApiProvider);
    // Home combines StaffCasePresenter and LivingAdvPresenter; the latter is used again by the
    // splash injector further down.
    this.homeInjector =
        HomeActivityMembersInjector.create(
            staffCasePresenterProvider, livingAdvPresenterProvider);
    // Set, modify and reset pay password each get an injector over payPwdPresenterProvider alone.
    this.setPayPwdInjector = SetPayPwdMembersInjector.create(payPwdPresenterProvider);
    this.emptyApiProvider = EmptyApiFactory.create(apiServiceProvider);
    this.placeholderPresenterProvider =
        PlaceholderPresenterFactory.create(
            MembersInjectors.noOp(), emptyApiProvider);
    // ValidatePayPwd is the only pay-password screen with a second presenter, the EmptyApi-backed
    // placeholder created just above.
    this.validatePayPwdInjector = ValidatePayPwdMembersInjector.create(payPwdPresenterProvider, placeholderPresenterProvider);
    this.modifyPayPwdInjector = ModifyPayPwdMembersInjector.create(payPwdPresenterProvider);
    // The verify-code pay-password screen takes PhonePresenter, not the pay-password presenter.
    this.validateVerifyCodePayPwdInjector = ValidateVerifyCodePayPwdMembersInjector.create(phonePresenterProvider);
    this.resetPayPwdInjector = ResetPayPwdMembersInjector.create(payPwdPresenterProvider);
    this.billApiProvider = BillApiFactory.create(apiServiceProvider);
    // BillPresenter, created by BillProvider over BillApi, is the only input to WalletAcitivity's
    // injector.
    this.billPresenterProvider = BillProvider.create(MembersInjectors.noOp(), billApiProvider);
    this.walletInjector = WalletMembersInjector.create(billPresenterProvider);
    this.orderApiProvider = OrderApiFactory.create(apiServiceProvider);
    this.orderListPresenterProvider =
        OrderListProvider.create(
            MembersInjectors.noOp(), orderApiProvider);
    // OrderListPresenter from OrderListProvider over OrderApi is the only input to the order-type
    // list screen.
    this.orderTypeListInjector = OrderTypeListActivity_MembersInjector.create(orderListPresenterProvider);
    this.versionApiProvider = VersionApiFactory.create(apiServiceProvider);
    this.versionPresenterProvider =
        Presenter5Factory.create(MembersInjectors.noOp(), versionApiProvider);
    // About-us uses the version presenter alone; splash, below, pairs the same provider with
    // LivingAdvPresenter.
    this.abutUsInjector = AbutUsActivityInjector.create(versionPresenterProvider);
    // Splash reads livingAdvPresenterProvider, which was assigned earlier, where the home screen
    // was wired.
    this.splashInjector = SplashActivity_MembersInjector.create(versionPresenterProvider, livingAdvPresenterProvider);
    // HomeIconPresenter takes ApiService directly and feeds only the home-navigation injector.
    this.homeIconPresenterProvider =
        HomeIconPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
    this.homeNavigationInjector =
        HomeNavigationActivityMembersInjector.create(homeIconPresenterProvider);
    this.reservedApiProvider = ReservedApiFactory.create(apiServiceProvider);
    // Typed as UserPresenter, created by ConfigPresenterFactory over UserProfileApi. The same
    // provider is also handed to CreateCodeAcitivity's injector at the end of initializeInjectors.
    this.userPresenterProvider =
        ConfigPresenterFactory.create(MembersInjectors.noOp(), UserProfileApiFactory.create(apiServiceProvider));
    this.otherInfoApiProvider = OtherInfoApiFactory.create(apiServiceProvider);
    this.otherInfoPresenterProvider =
        OtherInfoPresenterFactory.create(MembersInjectors.noOp(), otherInfoApiProvider);
    // UserInfoActivity takes the ConfigPresenterFactory-made user presenter first and the
    // OtherInfo presenter second.
    this.userInfoInjector =
        UserInfoActivityInjector.create(userPresenterProvider, otherInfoPresenterProvider);
    this.typedListPresenterProvider =
        TypedListPresenterFactory.create(
            MembersInjectors.noOp(), apiServiceProvider);
    // InvestigationActivity's injector receives only the TypedListPresenter provider built over
    // ApiService.
    this.investigationInjector = InvestigationActivityMembersInjector.create(typedListPresenterProvider);
    // One OptimumApi provider feeds three presenters (list, detail, player), so it is assigned
    // before the first of them.
    this.optimumApiProvider = OptimumApiFactory.create(apiServiceProvider);
    this.optimumPresenterProvider =
        OptimumProvider.create(MembersInjectors.noOp(), optimumApiProvider);
    this.optimumListInjector = OptimumListActivity_MembersInjector.create(optimumPresenterProvider);
    this.optimumDetailPresenterProvider =
        OptimumDetailPresenterFactory.create(
            MembersInjectors.noOp(), optimumApiProvider);
    this.optimumDetailInjector = OptimumDetailActivity_MembersInjector.create(optimumDetailPresenterProvider);
    this.adviceApiProvider = AdviceApiFactory.create(apiServiceProvider);
    // AdvicePresenter over AdviceApi is consumed by UnionCharmListActivity.
    this.advicePresenterProvider =
        AdvicePresenterFactory.create(
            MembersInjectors.noOp(), adviceApiProvider);
    this.unionCharmListInjector = UnionCharmListActivity_MembersInjector.create(advicePresenterProvider);
    this.optimumPlayerPresenterProvider =
        OptimumPlayerProvider.create(MembersInjectors.noOp(), optimumApiProvider);
    this.optimumPlayerInjector = OptimumPlayerActivity_MembersInjector.create(optimumPlayerPresenterProvider);
    // The wallet, wallet-balance and wallet-record presenters all take ApiService directly, each
    // with its own injector right after it.
    this.walletPresenterProvider =
        WalletProvider.create(MembersInjectors.noOp(), apiServiceProvider);
    this.newWalletInjector = NewWalletActivity_MembersInjector.create(walletPresenterProvider);
    this.walletBalancePresenterProvider =
        WalletBalancePresenterFactory.create(
            MembersInjectors.noOp(), apiServiceProvider);
    this.walletBalanceInfoInjector = WalletBalanceInfoActivity_MembersInjector.create(walletBalancePresenterProvider);
    this.walletRecordPresenterProvider =
        WalletRecordPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
    this.walletRecordInjector = WalletRecordActivity_MembersInjector.create(walletRecordPresenterProvider);
    this.activeApiProvider = ActiveApiFactory.create(apiServiceProvider);
    this.activeDetailPresenterProvider =
        ActiveDetailPresenterFactory.create(
            MembersInjectors.noOp(), activeApiProvider);
    this.activeSignPersonPresenterProvider =
        ActiveSignPersonPresenterFactory.create(
            MembersInjectors.noOp(), activeApiProvider);
    // OrderPresenter built straight from ApiService; it must exist before both active injectors,
    // the info one just below and the join one after the list presenter.
    this.activeCommonPresenterProvider =
        OrderPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
    // Three providers are positional here. The OrderPresenter provider is shared with
    // ActiveJoinActivity's injector below.
    this.activeInfoInjector =
        ActiveInfoActivityMembersInjector.create(
            activeDetailPresenterProvider, activeSignPersonPresenterProvider, activeCommonPresenterProvider);
    this.activeListPresenterProvider =
        ActiveListPresenterFactory.create(
            MembersInjectors.noOp(), activeApiProvider);
    // ActiveJoin pairs the ActiveApi list presenter with the same OrderPresenter provider that
    // ActiveInfo received.
    this.activeJoinInjector = ActiveJoinActivityMembersInjector.create(activeListPresenterProvider, activeCommonPresenterProvider);
    // ExtraApi backs six presenters: SubmitPresenter2, SuggestionListPresenter, SubmitPresenter,
    // SuggestionPresenter, FormSubmitPresenter and SuggestionPresenter2. It has to stay above all of
    // them.
    this.extraApiProvider = ExtraApiFactory.create(apiServiceProvider);
    // Each ExtraApi presenter here is paired with one screen: SubmitPresenter2 with Suggestion,
    // SuggestionListPresenter with SuggestionHistory, SubmitPresenter with LawService,
    // SuggestionPresenter with LawHistory, FormSubmitPresenter with PsychHome,
    // SuggestionPresenter2 with PsychHistory.
    this.submitPresenter2Provider =
        SubmitProvider.create(MembersInjectors.noOp(), extraApiProvider);
    this.suggestionInjector = SuggestionActivity_MembersInjector.create(submitPresenter2Provider);
    this.suggestionListPresenterProvider =
        SuggestionListProvider.create(MembersInjectors.noOp(), extraApiProvider);
    this.suggestionHistoryInjector = SuggestionHistoryActivity_MembersInjector.create(suggestionListPresenterProvider);
    this.submitPresenterProvider =
        SubmitPresenterFactory.create(
            MembersInjectors.noOp(), extraApiProvider);
    this.lawServiceInjector = LawServiceActivityInjector.create(submitPresenterProvider);
    this.suggestionPresenterProvider =
        SuggestionPresenterFactory.create(
            MembersInjectors.noOp(), extraApiProvider);
    this.lawHistoryInjector = LawHistoryActivityInjector.create(suggestionPresenterProvider);
    this.psychPresenterProvider =
        FormSubmitProvider.create(MembersInjectors.noOp(), extraApiProvider);
    this.psychHomeInjector = PsychHomeActivity_MembersInjector.create(psychPresenterProvider);
    this.suggestionPresenter2Provider =
        SuggestionPresenterFactory2.create(
            MembersInjectors.noOp(), extraApiProvider);
    this.psychHistoryInjector = PsychHistoryActivity_MembersInjector.create(suggestionPresenter2Provider);
    // ConsultPresenter serves the detail-list screen and ConsultListPresenter the theme-list
    // screen, both over this single ConsultApi provider.
    this.consultApiProvider = ConsultApiFactory.create(apiServiceProvider);
    this.consultPresenterProvider =
        ConsultPresenterFactory.create(
            MembersInjectors.noOp(), consultApiProvider);
    this.consultDetailListInjector = ConsultDetailListActivity_MembersInjector.create(consultPresenterProvider);
    this.consultListPresenterProvider =
        ConsultListPresenterFactory.create(
            MembersInjectors.noOp(), consultApiProvider);
    this.consultThemeListInjector = ConsultThemeListActivity_MembersInjector.create(consultListPresenterProvider);
    this.couponApiProvider = CouponApiFactory.create(apiServiceProvider);
    // CouponPresenter2 from CouponProvider over CouponApi is the coupon-pull screen's only input.
    this.couponPresenter2Provider =
        CouponProvider.create(MembersInjectors.noOp(), couponApiProvider);
    this.couponPullInjector = CouponPullActivity_MembersInjector.create(couponPresenter2Provider);
    this.listPresenterProvider =
        ListProvider.create(MembersInjectors.noOp(), apiServiceProvider);
    this.liveConsolationInjector = LiveConsolationActivity_MembersInjector.create(listPresenterProvider);
    // RechargeRecordPresenter takes ApiService directly and serves only the recharge-record
    // screen.
    this.rechargeRecordPresenterProvider =
        RechargeRecordPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
    this.rechargeRecordInjector = RechargeRecordActivity_MembersInjector.create(rechargeRecordPresenterProvider);
    this.publishApiProvider = ReservedApiFactory.create(apiServiceProvider);
    // Final step of initializeProviders; initializeInjectors begins by reading this field.
    this.cachePathPresenterProvider =
        CachePathProvider.create(MembersInjectors.noOp(), publishApiProvider);
  }

  /**
   * Wires the picture, topic, moment and praise screens and finishes with logout and create code;
   * it creates API and presenter providers as well as injectors, so the same read-after-assign
   * ordering applies here.
   */
  @SuppressWarnings("unchecked")
  private void initializeInjectors(final Builder builder) {
    // Reads cachePathPresenterProvider, assigned at the end of initializeProviders.
    this.publishEditInjector = PublishEditActivity_MembersInjector.create(cachePathPresenterProvider);
    this.picApiProvider = PicApiFactory.create(apiServiceProvider);
    this.picDetailPresenterProvider =
        PicDetailPresenterFactory.create(
            MembersInjectors.noOp(), picApiProvider);
    // StubApi feeds only EventRatingPresenter.
    this.stubApiProvider = StubApiFactory.create(apiServiceProvider);
    // The EventRatingPresenter provider is shared by three screens: PhotoDetail, TopicInfo and
    // MomentInfo. It has to stay above the first of them.
    this.eventRatingPresenterProvider =
        EventRatingPresenterFactory.create(
            MembersInjectors.noOp(), stubApiProvider);
    // StubResultApi, stored in attendanceApiProvider, feeds AttendanceCountPresenter, which five
    // screens share.
    this.attendanceApiProvider = StubResultApiFactory.create(apiServiceProvider);
    this.attendanceCountPresenterProvider =
        AttendanceCountPresenterFactory.create(
            MembersInjectors.noOp(), attendanceApiProvider);
    // Photo detail takes three presenters in positional order (picture detail, attendance count,
    // event rating), and all three must be assigned above this line.
    this.photoDetailInjector = PhotoDetailActivity_MembersInjector.create(picDetailPresenterProvider, attendanceCountPresenterProvider, eventRatingPresenterProvider);
    this.momentStubApiProvider = MomentStubApiFactory.create(apiServiceProvider);
    this.findBannerPresenterProvider =
        FindBannerPresenterFactory.create(MembersInjectors.noOp(), momentStubApiProvider);
    // Topic list and topic search share the FindBannerPresenter provider built over MomentStubApi.
    this.topicListInjector = TopicListActivity_MembersInjector.create(findBannerPresenterProvider);
    this.topicSearchInjector = TopicSearchActivity_MembersInjector.create(findBannerPresenterProvider);
    // MomentPresenter3 is built over the same MomentStubApi provider as FindBannerPresenter, so
    // momentStubApiProvider must be assigned first.
    this.momentPresenter3Provider =
        MomentProvider.create(MembersInjectors.noOp(), momentStubApiProvider);
    // TopicInfo follows the same three-slot pattern as PhotoDetail, with MomentPresenter3 in the
    // first slot.
    this.topicInfoInjector = TopicInfoActivity_MembersInjector.create(momentPresenter3Provider, attendanceCountPresenterProvider, eventRatingPresenterProvider);
    // MomentApi is a different provider from MomentStubApi; the moment list, my-publish, message
    // and info presenters below are built over this one.
    this.momentApiProvider = MomentApiFactory.create(apiServiceProvider);
    this.momentListPresenterProvider =
        MomentListPresenterFactory.create(
            MembersInjectors.noOp(), momentApiProvider);
    // Pairs the MomentApi-based list presenter with the shared AttendanceCountPresenter provider
    // built above.
    this.momentSearchInjector = MomentSearchActivity_MembersInjector.create(momentListPresenterProvider, attendanceCountPresenterProvider);
    this.momentPresenter2Provider =
        MomentPresenterFactory.create(
            MembersInjectors.noOp(), momentApiProvider);
    // My-publish pairs the MomentPresenterFactory presenter with the shared attendance-count
    // provider.
    this.momentMyPublishInjector = MomentMyPublishActivity_MembersInjector.create(momentPresenter2Provider, attendanceCountPresenterProvider);
    // MomentMessagePresenter comes from Presenter2Factory; the message screen needs nothing else.
    this.momentMessagePresenterProvider =
        Presenter2Factory.create(MembersInjectors.noOp(), momentApiProvider);
    this.momentMessageInjector = MomentMessageActivity_MembersInjector.create(momentMessagePresenterProvider);
    this.momentPresenterProvider =
        MomentDetailPresenterFactory.create(
            MembersInjectors.noOp(), momentApiProvider);
    // MomentInfo completes the three-slot pattern: the detail presenter from
    // MomentDetailPresenterFactory, then attendance count, then event rating.
    this.momentInfoInjector = MomentInfoActivity_MembersInjector.create(momentPresenterProvider, attendanceCountPresenterProvider, eventRatingPresenterProvider);
    this.picListApiProvider = PicListApiFactory.create(apiServiceProvider);
    // PicListPresenter over PicListApi; its only consumer is the photo-search screen.
    this.picListPresenterProvider =
        PicListPresenterFactory.create(MembersInjectors.noOp(), picListApiProvider);
    this.photoSearchInjector = PhotoSearchActivity_MembersInjector.create(picListPresenterProvider);
    // ModelItemPresenter takes ApiService directly and serves only ModelItemActivity.
    this.modelItemPresenterProvider =
        ModelItemPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
    this.modelItemInjector = ModelItemActivity_MembersInjector.create(modelItemPresenterProvider);
    this.myPraisePresenterProvider =
        MyPraisePresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
    this.adviceItemPresenterProvider =
        AdviceItemPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);
    // MyPraise takes its own presenter, the picture-detail presenter set up for PhotoDetail, and
    // AdviceItemPresenter, in that order.
    this.myPraiseInjector = MyPraiseActivity_MembersInjector.create(myPraisePresenterProvider, picDetailPresenterProvider, adviceItemPresenterProvider);
    // Logout reuses UserPresenter2 from initializeProviders, the provider also given to login and
    // safe center.
    this.logoutInjector = LogoutActivityInjector.create(userPresenter2Provider);
    this.createCodeInjector = CreateCodeActivityInjector.create(userPresenterProvider);
  }

  /**
   * ActiveRankActivity gets the no-op injector, so this component writes nothing into it; giving
   * it fields to fill would need a real injector built in the init methods.
   */
  @Override
  public void injectActiveRank(ActiveRankActivity activeRankActivity) {
    MembersInjectors.noOp()
        .injectMembers(activeRankActivity);
  }

  /**
   * Delegates to the stored injector, which sets the activity's injected fields from its
   * providers; the activity cannot rely on those fields until this call has run.
   */
  @Override
  public void injectPhotoDetail(PhotoDetailActivity photoDetailActivity) {
    photoDetailInjector.injectMembers(photoDetailActivity);
  }

  /**
   * Fills MyPraiseActivity from three providers, one of them shared with the photo-detail screen.
   */
  @Override
  public void injectMyPraise(MyPraiseActivity myPraiseActivity) {
    myPraiseInjector.injectMembers(myPraiseActivity);
  }

  /**
   * Splash receives the version presenter and the living-adv presenter, the same providers the
   * about-us and home screens use.
   */
  @Override
  public void injectSplash(SplashActivity splashActivity) {
    splashInjector.injectMembers(splashActivity);
  }

  @Override
  public void injectConsultThemeList(ConsultThemeListActivity consultThemeListActivity) {
    consultThemeListInjector.injectMembers(consultThemeListActivity);
  }

  @Override
  public void injectOptimumDetail(OptimumDetailActivity optimumDetailActivity) {
    optimumDetailInjector.injectMembers(optimumDetailActivity);
  }

  @Override
  public void injectTopicInfo(TopicInfoActivity topicInfoActivity) {
    topicInfoInjector.injectMembers(topicInfoActivity);
  }

  @Override
  public void injectPublishEdit(PublishEditActivity publishEditActivity) {
    publishEditInjector.injectMembers(publishEditActivity);
  }

  @Override
  public void injectActiveInfo(ActiveInfoActivity activeInfoActivity) {
    // Fills three presenters; the OrderPresenter provider behind the last of them is the one
    // ActiveJoinActivity also uses.
    activeInfoInjector.injectMembers(activeInfoActivity);
  }

  @Override
  public void injectLogout(LogoutActivity logoutActivity) {
    logoutInjector.injectMembers(logoutActivity);
  }

  @Override
  public void injectNewWallet(NewWalletActivity newWalletActivity) {
    newWalletInjector.injectMembers(newWalletActivity);
  }

  /**
   * RegisterActivity also gets the no-op injector, so it receives nothing from this component.
   */
  @Override
  public void injectRegister(RegisterActivity registerActivity) {
    MembersInjectors.noOp()
        .injectMembers(registerActivity);
  }

  @Override
  public void injectSuggestion(SuggestionActivity suggestionActivity) {
    suggestionInjector.injectMembers(suggestionActivity);
  }

  @Override
  public void injectTopicSearch(TopicSearchActivity topicSearchActivity) {
    topicSearchInjector.injectMembers(topicSearchActivity);
  }

  @Override
  public void injectLawService(LawServiceActivity lawServiceActivity) {
    lawServiceInjector.injectMembers(lawServiceActivity);
  }

  @Override
  public void injectInvestigation(InvestigationActivity investigationActivity) {
    investigationInjector.injectMembers(investigationActivity);
  }

  @Override
  public void injectConsultDetailList(ConsultDetailListActivity consultDetailListActivity) {
    consultDetailListInjector.injectMembers(consultDetailListActivity);
  }

  @Override
  public void injectOrderPay(OrderPayActivity orderPayActivity) {
    orderPayInjector.injectMembers(orderPayActivity);
  }

  @Override
  public void injectRechargeRecord(RechargeRecordActivity rechargeRecordActivity) {
    rechargeRecordInjector.injectMembers(rechargeRecordActivity);
  }

  @Override
  public void injectLogin(LoginActivity loginActivity) {
    // Fills UserPresenter2 and PhonePresenter, both read from the same provider fields used by
    // other screens.
    loginInjector.injectMembers(loginActivity);
  }

  @Override
  public void injectModelItem(ModelItemActivity modelItemActivity) {
    modelItemInjector.injectMembers(modelItemActivity);
  }

  @Override
  public void injectUserInfo(UserInfoActivity userInfoActivity) {
    userInfoInjector.injectMembers(userInfoActivity);
  }

  @Override
  public void injectSuggestionHistory(SuggestionHistoryActivity suggestionHistoryActivity) {
    suggestionHistoryInjector.injectMembers(suggestionHistoryActivity);
  }

  @Override
  public void injectLawHistory(LawHistoryActivity lawHistoryActivity) {
    lawHistoryInjector.injectMembers(lawHistoryActivity);
  }

  /**
   * The parameter type is WalletAcitivity, spelled as declared; its injector carries only the
   * BillPresenter provider.
   */
  @Override
  public void injectWallet(WalletAcitivity walletActivity) {
    walletInjector.injectMembers(walletActivity);
  }

  @Override
  public void injectMsgCenter(MsgCenterActivity msgCenterActivity) {
    msgCenterInjector.injectMembers(msgCenterActivity);
  }

  @Override
  public void injectModifyPayPwd(ModifyPayPwdActivity modifyPayPwdActivity) {
    modifyPayPwdInjector.injectMembers(modifyPayPwdActivity);
  }

  /**
   * Uses the injector built last in initializeInjectors, over the ConfigPresenterFactory-made user
   * presenter.
   */
  @Override
  public void injectCreateCode(CreateCodeAcitivity activity) {
    createCodeInjector.injectMembers(activity);
  }

  /**
   * ActiveListActivity is the third screen on the no-op injector; its list presenter goes to
   * ActiveJoinActivity instead.
   */
  @Override
  public void injectActiveList(ActiveListActivity activeListActivity) {
    MembersInjectors.noOp()
        .injectMembers(activeListActivity);
  }

  @Override
  public void injectPsychHistory(PsychHistoryActivity psychHistoryActivity) {
    psychHistoryInjector.injectMembers(psychHistoryActivity);
  }

  @Override
  public void injectValidatePayPwd(ValidatePayPwdActivity validatePayPwdActivity) {
    validatePayPwdInjector.injectMembers(validatePayPwdActivity);
  }

  @Override
  public void injectPsychHome(PsychHomeActivity psychHomeActivity) {
    psychHomeInjector.injectMembers(psychHomeActivity);
  }

  @Override
  public void injectMomentMessage(MomentMessageActivity momentMessageActivity) {
    momentMessageInjector.injectMembers(momentMessageActivity);
  }

  @Override
  public void injectHome(HomeActivity homeActivity) {
    homeInjector.injectMembers(homeActivity);
  }

  @Override
  public void injectOptimumList(OptimumListActivity optimumListActivity) {
    optimumListInjector.injectMembers(optimumListActivity);
  }

  /**
   * The verify-code pay-password screen is filled from phonePresenterProvider, not from the
   * pay-password presenter.
   */
  @Override
  public void injectValidateVerifyCodePayPwd(
      ValidateVerifyCodePayPwdActivity validateVerifyCodePayPwdActivity) {
    validateVerifyCodePayPwdInjector.injectMembers(validateVerifyCodePayPwdActivity);
  }

  @Override
  public void injectHomeNavigation(HomeNavigationActivity homeNavigationActivity) {
    homeNavigationInjector.injectMembers(homeNavigationActivity);
  }

  @Override
  public void injectOptimumPlayer(OptimumPlayerActivity optimumPlayerActivity) {
    optimumPlayerInjector.injectMembers(optimumPlayerActivity);
  }

  @Override
  public void injectActiveJoin(ActiveJoinActivity activeJoinActivity) {
    activeJoinInjector.injectMembers(activeJoinActivity);
  }

  @Override
  public void injectOrderTypeList(OrderTypeListActivity orderTypeListActivity) {
    orderTypeListInjector.injectMembers(orderTypeListActivity);
  }

  @Override
  public void injectMomentSearch(MomentSearchActivity momentSearchActivity) {
    momentSearchInjector.injectMembers(momentSearchActivity);
  }

  @Override
  public void injectMomentMyPublish(MomentMyPublishActivity momentMyPublishActivity) {
    momentMyPublishInjector.injectMembers(momentMyPublishActivity);
  }

  @Override
  public void injectPhotoSearch(PhotoSearchActivity photoSearchActivity) {
    photoSearchInjector.injectMembers(photoSearchActivity);
  }

  /**
   * Safe center receives both the pay-password presenter and UserPresenter2.
   */
  @Override
  public void injectSafeCenter(SafeCenterActivity safeCenterActivity) {
    safeCenterInjector.injectMembers(safeCenterActivity);
  }

  @Override
  public void injectWalletBalanceInfo(WalletBalanceInfoActivity walletBalanceInfoActivity) {
    walletBalanceInfoInjector.injectMembers(walletBalanceInfoActivity);
  }

  @Override
  public void injectSetPayPwd(SetPayPwdActivity setPayPwdActivity) {
    setPayPwdInjector.injectMembers(setPayPwdActivity);
  }

  @Override
  public void injectResetPayPwd(ResetPayPwdActivity resetPayPwdActivity) {
    resetPayPwdInjector.injectMembers(resetPayPwdActivity);
  }

  @Override
  public void injectTopicList(TopicListActivity topicListActivity) {
    topicListInjector.injectMembers(topicListActivity);
  }

  @Override
  public void injectLiveConsolation(LiveConsolationActivity liveConsolationActivity) {
    liveConsolationInjector.injectMembers(liveConsolationActivity);
  }

  @Override
  public void injectWalletRecord(WalletRecordActivity walletRecordActivity) {
    walletRecordInjector.injectMembers(walletRecordActivity);
  }

  @Override
  public void injectUnionCharmList(UnionCharmListActivity unionCharmListActivity) {
    unionCharmListInjector.injectMembers(unionCharmListActivity);
  }

  @Override
  public void injectMomentInfo(MomentInfoActivity momentInfoActivity) {
    momentInfoInjector.injectMembers(momentInfoActivity);
  }

  @Override
  public void injectAbutUs(AbutUsActivity abutUsActivity) {
    abutUsInjector.injectMembers(abutUsActivity);
  }

  @Override
  public void injectMsgType(MsgTypeActivity msgTypeActivity) {
    msgTypeInjector.injectMembers(msgTypeActivity);
  }

  @Override
  public void injectCouponPull(CouponPullActivity couponPullActivity) {
    couponPullInjector.injectMembers(couponPullActivity);
  }

  /**
   * Collects the two required inputs; build() checks both and passes the builder itself to the
   * private constructor, which reads it only through the static accessors below.
   */
  public static final class Builder {
    /**
     * ActivityModule that supplies the memoized Context and Activity providers.
     */
    private ActivityModule appModule;

    /**
     * The parent AppComponent that the Context and ApiService factories delegate to.
     */
    private AppComponent serviceModule;

    /**
     * Private, so instances come only from AppComponent2.builder().
     */
    private Builder() {
    }

    /**
     * A null module throws NullPointerException here, at the setter rather than at build();
     * calling the setter again replaces the earlier module.
     */
    public Builder appModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rejection as appModule(); the last value set is the one build() uses.
     */
    public Builder serviceModule(AppComponent serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing module's class, for example
     * "module.ActivityModule must be set" when appModule() was never called. The ActivityModule
     * check comes first, so with both unset only that one is reported. Each successful call builds
     * a new component with its own DoubleCheck caches.
     */
    public ActivityComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // All checks have passed here, so both accessors return non-null values during construction.
      return new AppComponent2(this);
    }

    /**
     * Package-private static accessor used by initializeProviders; after build() has passed its
     * checks this never returns null.
     */
    static ActivityModule getAppModule(Builder builder) {
      return builder.appModule;
    }

    /**
     * Read once by each of the two anonymous factories, so both delegate to the same parent
     * component.
     */
    static AppComponent getServiceModule(Builder builder) {
      return builder.serviceModule;
    }
  }
}
