package app.inject;

import android.app.Activity;
import android.content.Context;

import com.seldelin.scst.mvp.ui.charachter.ModelFragment;
import com.seldelin.scst.mvp.ui.charachter.ModelFragment_MembersInjector;
import com.seldelin.scst.mvp.ui.fragment.ActiveListFragment;
import com.seldelin.scst.mvp.ui.fragment.ActiveListFragmentInjector;
import com.seldelin.scst.mvp.ui.fragment.ActiveRankFragment;
import com.seldelin.scst.mvp.ui.fragment.ActiveRankFragmentInjector;
import com.seldelin.scst.mvp.ui.fragment.BillFragment;
import com.seldelin.scst.mvp.ui.fragment.BillFragmentInjector;
import com.seldelin.scst.mvp.ui.fragment.CommentFragment;
import com.seldelin.scst.mvp.ui.fragment.CommentFragmentInjector;
import com.seldelin.scst.mvp.ui.fragment.CouponItemFragment;
import com.seldelin.scst.mvp.ui.fragment.CouponItemFragmentInjector;
import com.seldelin.scst.mvp.ui.fragment.FindFragment;
import com.seldelin.scst.mvp.ui.fragment.FindFragment_MembersInjector;
import com.seldelin.scst.mvp.ui.fragment.HomeFragment;
import com.seldelin.scst.mvp.ui.fragment.HomeFragment_MembersInjector;
import com.seldelin.scst.mvp.ui.fragment.InfoFragment;
import com.seldelin.scst.mvp.ui.fragment.InfoFragmentInjector;
import com.seldelin.scst.mvp.ui.fragment.InfoTwoFragment;
import com.seldelin.scst.mvp.ui.fragment.InfoTwoFragment_MembersInjector;
import com.seldelin.scst.mvp.ui.fragment.MyFragment;
import com.seldelin.scst.mvp.ui.fragment.MyFragment_MembersInjector;
import com.seldelin.scst.mvp.ui.fragment.NewsItemFragment;
import com.seldelin.scst.mvp.ui.fragment.NewsItemFragment_MembersInjector;
import com.seldelin.scst.mvp.ui.fragment.PhotoFragment;
import com.seldelin.scst.mvp.ui.fragment.PhotoFragment_MembersInjector;
import com.seldelin.scst.mvp.ui.fragment.PraisesFragment;
import com.seldelin.scst.mvp.ui.fragment.PraisesFragment_MembersInjector;
import com.seldelin.scst.mvp.ui.fragment.ServiceFragment;
import com.seldelin.scst.mvp.ui.fragment.ServiceFragment_MembersInjector;
import com.seldelin.scst.mvp.ui.fragment.UnionCharmFragment;
import com.seldelin.scst.mvp.ui.fragment.UnionCharmFragment_MembersInjector;
import com.seldelin.scst.mvp.ui.fragment.consult.ConsultFragment;
import com.seldelin.scst.mvp.ui.fragment.consult.ConsultFragment_MembersInjector;
import com.seldelin.scst.mvp.ui.pay.PayFragment;
import com.seldelin.scst.mvp.ui.pay.PayFragment_MembersInjector;

import app.api.AccountApi;
import app.api.AccountApiFactory;
import app.api.ActiveApi;
import app.api.ActiveApiFactory;
import app.api.AdviceApi;
import app.api.AdviceApiFactory;
import app.api.BillListApi;
import app.api.BillListApiFactory;
import app.api.CommUserApi;
import app.api.CommUserApiFactory;
import app.api.CommentApi;
import app.api.CommentApiFactory;
import app.api.ConsultApi;
import app.api.ConsultApiFactory;
import app.api.CouponApi;
import app.api.CouponApiFactory;
import app.api.MessageApi;
import app.api.MessageApiFactory;
import app.api.MomentApi;
import app.api.MomentApiFactory;
import app.api.MomentStubApi;
import app.api.MomentStubApiFactory;
import app.api.PayApi;
import app.api.PayApiFactory;
import app.api.PicListApi;
import app.api.PicListApiFactory;
import app.api.StubApi;
import app.api.StubApiFactory;
import app.api.StubApi2;
import app.api.StubApi2Factory;
import app.api.UserProfileApi;
import api.UserProfileApiFactory;

import presenter.PayPwdStatusPresenterFactory;
import presenter.BillListPresenterFactory;
import presenter.CommentPresenterFactory;
import app.presenter.ConfigPresenterFactory;
import app.presenter.ConsultListPresenterFactory;
import app.presenter.ConsultPresenter;
import app.presenter.ConsultPresenterFactory;
import app.presenter.ConsultStatePresenterFactory;
import app.presenter.AttendanceCountPresenter;
import app.presenter.AttendanceCountPresenterFactory;
import app.presenter.ActiveRankPresenterFactory;
import presenter.AdviceListPresenterFactory;
import app.presenter.ApiPresenterFactory;
import app.presenter.AdviceListPresenter;
import app.presenter.CommUserListPresenter;
import app.presenter.CommUserListPresenterFactory;
import app.presenter.CommentPresenter;
import app.presenter.CouponPresenter;
import app.presenter.CouponPresenterFactory;
import app.presenter.EventRatingPresenter;
import app.presenter.EventRatingPresenterFactory;
import app.presenter.FilteredActiveListPresenter;
import app.presenter.FilteredActiveListPresenterFactory;
import app.presenter.FindBannerPresenter;
import presenter.FindBannerPresenterFactory;
import app.presenter.HomePresenter;
import app.presenter.HomePresenter2;
import app.presenter.HomePresenterFactory;
import app.presenter.HomePresenterFactory2;
import app.presenter.ModelListPresenter;
import app.presenter.ModelListPresenterFactory;
import app.presenter.ModelPresenterFactory;
import app.presenter.MomentDetailPresenterFactory;
import app.presenter.MomentListPresenter;
import app.presenter.MomentListPresenterFactory;
import app.presenter.OkHttpClientFactory;
import app.presenter.OkHttpClientPresenter;
import app.presenter.PayPresenter;
import app.presenter.PayPresenterFactory;
import app.presenter.PayPwdPresenter;
import app.presenter.PayPwdStatusPresenter;
import app.presenter.PicListPresenter;
import app.presenter.PicListPresenterFactory;
import app.presenter.ServicePresenter;
import app.presenter.ActiveRankPresenter;
import app.presenter.BillListPresenter;
import app.presenter.ConsultListPresenter;
import app.presenter.ConsultStatePresenter;
import app.presenter.UnionCharmPresenter;
import presenter.UnionCharmPresenterFactory;
import app.presenter.UserPresenter;
import app.presenter.MomentPresenter;

import modules.ActivityProvider;
import modules.FragmentContextProvider;
import modules.FragmentModule;

import network.ApiService;

/**
 * Implements FragmentComponent directly. initialize builds every provider and members injector
 * once, and each inject method only forwards to the injector stored for that fragment type. A
 * FragmentModule and an AppComponent are both required, and Builder.build enforces this.
 */
public final class FragmentComponentImpl implements FragmentComponent {
  private m5.a_2<Context> contextProvider;
  private m5.a_2<Context> appContextProvider;
  private m5.a_2<Activity> activity;
  private m5.a_2<OkHttpClientPresenter> okHttpClientPresenterProvider;
  private m5.a_2<ApiService> apiServiceProvider;
  private m5.a_2<UserProfileApi> userProfileApiProvider;
  private m5.a_2<UserPresenter> userPresenterProvider;
  private m5.a_2<ConsultStatePresenter> consultStatePresenterProvider;
  private m5.a_2<MomentApi> momentApiProvider;
  private m5.a_2<MomentPresenter> momentPresenterProvider;
  private m5.a_2<CouponApi> couponApiProvider;
  private m5.a_2<CouponPresenter> couponPresenterProvider;
  private u4.a_2<MyFragment> myFragmentMembersInjector;
  private m5.a_2<PayApi> payApiProvider;
  private m5.a_2<PayPresenter> payPresenterProvider;
  private u4.a_2<PayFragment> payFragmentMembersInjector;
  private m5.a_2<BillListApi> billListApiProvider;
  private m5.a_2<BillListPresenter> billListPresenterProvider;
  private u4.a_2<BillFragment> billFragmentMembersInjector;
  private m5.a_2<AdviceListPresenter> adviceListPresenterProvider;
  private u4.a_2<NewsItemFragment> newsItemFragmentMembersInjector;
  private m5.a_2<ActiveRankPresenter> activeRankPresenterProvider;
  private u4.a_2<ActiveRankFragment> activeRankFragmentMembersInjector;
  private m5.a_2<ModelListPresenter> modelListPresenterProvider;
  private u4.a_2<ModelFragment> modelFragmentMembersInjector;
  private m5.a_2<ActiveApi> activeApiProvider;
  private m5.a_2<FilteredActiveListPresenter> filteredActiveListPresenterProvider;
  private u4.a_2<ActiveListFragment> activeListFragmentMembersInjector;
  private m5.a_2<ConsultApi> consultApiProvider;
  private m5.a_2<ConsultPresenter> consultPresenterProvider;
  private u4.a_2<InfoFragment> infoFragmentMembersInjector;
  private u4.a_2<InfoTwoFragment> infoTwoFragmentMembersInjector;
  private m5.a_2<HomePresenter> homePresenterProvider;
  private m5.a_2<HomePresenter2> homePresenter2Provider;
  private m5.a_2<AccountApi> accountApiProvider;
  private m5.a_2<PayPwdPresenter> payPwdPresenterProvider;
  private m5.a_2<MessageApi> messageApiProvider;
  private m5.a_2<PayPwdStatusPresenter> payPwdStatusPresenterProvider;
  private u4.a_2<HomeFragment> homeFragmentMembersInjector;
  private m5.a_2<AdviceApi> adviceApiProvider;
  private m5.a_2<UnionCharmPresenter> unionCharmPresenterProvider;
  private u4.a_2<UnionCharmFragment> unionCharmFragmentMembersInjector;
  private m5.a_2<ConsultListPresenter> consultListPresenterProvider;
  private u4.a_2<ConsultFragment> consultFragmentMembersInjector;
  private u4.a_2<CouponItemFragment> couponItemFragmentMembersInjector;
  private m5.a_2<ServicePresenter> servicePresenterProvider;
  private u4.a_2<ServiceFragment> serviceFragmentMembersInjector;
  private m5.a_2<PicListApi> picListApiProvider;
  private m5.a_2<PicListPresenter> picListPresenterProvider;
  private u4.a_2<PhotoFragment> photoFragmentMembersInjector;
  private m5.a_2<MomentListPresenter> momentListPresenterProvider;
  private m5.a_2<MomentStubApi> momentStubApiProvider;
  private m5.a_2<FindBannerPresenter> findBannerPresenterProvider;
  private m5.a_2<StubApi2> stubApi2Provider;
  private m5.a_2<AttendanceCountPresenter> attendanceCountPresenterProvider;
  private u4.a_2<FindFragment> findFragmentMembersInjector;
  private m5.a_2<CommentApi> commentApiProvider;
  private m5.a_2<CommentPresenter> commentPresenterProvider;
  private m5.a_2<StubApi> stubApiProvider;
  private m5.a_2<EventRatingPresenter> eventRatingPresenterProvider;
  private u4.a_2<CommentFragment> commentFragmentMembersInjector;
  private m5.a_2<CommUserApi> commUserApiProvider;
  private m5.a_2<CommUserListPresenter> commUserListPresenterProvider;
  private u4.a_2<PraisesFragment> praisesFragmentMembersInjector;

  /**
   * Private, so it is reachable only through Builder.build. build has already rejected a null
   * fragmentModule or appComponent, so initialize can read both without checks.
   */
  private FragmentComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider =
        v4.a_2.a(FragmentContextProvider.provide(builder.fragmentModule));

    // The Context is read from the AppComponent on every get() rather than once here. The
    // component reference is copied into a final field when this object is created, so later
    // changes to the builder do not reach it.
    this.appContextProvider =
        new v4.b_2<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return v4.d_2.b(
                appComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.activity = v4.a_2.a(ActivityProvider.provide(builder.fragmentModule));

    // This takes nothing from the builder, so it only has to sit somewhere above the MyFragment
    // injector, its sole user.
    this.okHttpClientPresenterProvider = OkHttpClientFactory.create(v4.c_2.b());

    // This uses the same pattern as appContextProvider, for ApiService. Almost every Api and
    // presenter factory below takes this provider, so it has to stay ahead of the first Api
    // factory.
    this.apiServiceProvider =
        new v4.b_2<ApiService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiService get() {
            return v4.d_2.b(appComponent.getServiceDependency(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // userProfileApiProvider feeds only userPresenterProvider, which in turn is used only by the
    // MyFragment injector.
    this.userProfileApiProvider = UserProfileApiFactory.create(apiServiceProvider);

      this.userPresenterProvider = ConfigPresenterFactory.create(v4.c_2.b(), userProfileApiProvider);

      this.consultStatePresenterProvider = ConsultStatePresenterFactory.create(v4.c_2.b(), apiServiceProvider);

      // momentApiProvider is shared. It backs momentPresenterProvider for MyFragment here and
      // momentListPresenterProvider for FindFragment further down.
      this.momentApiProvider = MomentApiFactory.create(apiServiceProvider);

      this.momentPresenterProvider = MomentDetailPresenterFactory.create(v4.c_2.b(), momentApiProvider);

      this.couponApiProvider = CouponApiFactory.create(apiServiceProvider);

      // couponPresenterProvider is handed to two injectors, MyFragment and CouponItemFragment, as
      // the same provider object.
      this.couponPresenterProvider = CouponPresenterFactory.create(v4.c_2.b(), couponApiProvider);

      // All five providers passed here are assigned above. MyFragment is the only injector that
      // uses okHttpClientPresenterProvider, userPresenterProvider, consultStatePresenterProvider
      // and momentPresenterProvider.
      this.myFragmentMembersInjector = MyFragment_MembersInjector.create(okHttpClientPresenterProvider, userPresenterProvider, consultStatePresenterProvider, momentPresenterProvider, couponPresenterProvider);

      this.payApiProvider = PayApiFactory.create(apiServiceProvider);

      this.payPresenterProvider = PayPresenterFactory.create(v4.c_2.b(), payApiProvider);

      this.payFragmentMembersInjector = PayFragment_MembersInjector.create(payPresenterProvider);

      this.billListApiProvider = BillListApiFactory.create(apiServiceProvider);

      this.billListPresenterProvider = BillListPresenterFactory.create(v4.c_2.b(), billListApiProvider);

      this.billFragmentMembersInjector = BillFragmentInjector.create(billListPresenterProvider);

      this.adviceListPresenterProvider = AdviceListPresenterFactory.create(v4.c_2.b(), apiServiceProvider);

      this.newsItemFragmentMembersInjector = NewsItemFragment_MembersInjector.create(adviceListPresenterProvider);

      this.activeRankPresenterProvider = ActiveRankPresenterFactory.create(v4.c_2.b(), apiServiceProvider);

      this.activeRankFragmentMembersInjector = ActiveRankFragmentInjector.create(activeRankPresenterProvider);

      this.modelListPresenterProvider = ModelListPresenterFactory.create(v4.c_2.b(), apiServiceProvider);

      this.modelFragmentMembersInjector = ModelFragment_MembersInjector.create(modelListPresenterProvider);

      this.activeApiProvider = ActiveApiFactory.create(apiServiceProvider);

      this.filteredActiveListPresenterProvider = FilteredActiveListPresenterFactory.create(v4.c_2.b(), activeApiProvider);

      this.activeListFragmentMembersInjector = ActiveListFragmentInjector.create(filteredActiveListPresenterProvider);

      // consultApiProvider backs two presenters: consultPresenterProvider just below, and
      // consultListPresenterProvider for ConsultFragment.
      this.consultApiProvider = ConsultApiFactory.create(apiServiceProvider);

      this.consultPresenterProvider = ConsultPresenterFactory.create(v4.c_2.b(), consultApiProvider);

      // InfoFragment and InfoTwoFragment share consultPresenterProvider, so a change to that
      // binding affects both screens.
      this.infoFragmentMembersInjector = InfoFragmentInjector.create(consultPresenterProvider);

      this.infoTwoFragmentMembersInjector = InfoTwoFragment_MembersInjector.create(consultPresenterProvider);

      this.homePresenterProvider = HomePresenterFactory.create(v4.c_2.b(), apiServiceProvider);

      this.homePresenter2Provider = HomePresenterFactory2.create(v4.c_2.b(), apiServiceProvider);

      this.accountApiProvider = AccountApiFactory.create(apiServiceProvider);

      this.payPwdPresenterProvider = ModelPresenterFactory.create(v4.c_2.b(), accountApiProvider);

      this.messageApiProvider = MessageApiFactory.create(apiServiceProvider);

      this.payPwdStatusPresenterProvider = PayPwdStatusPresenterFactory.create(v4.c_2.b(), messageApiProvider);

      // HomeFragment takes four presenters from three sources. The two home presenters come
      // straight from apiServiceProvider, and the pay-password ones come from accountApiProvider
      // and messageApiProvider.
      this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider, homePresenter2Provider, payPwdPresenterProvider, payPwdStatusPresenterProvider);

      this.adviceApiProvider = AdviceApiFactory.create(apiServiceProvider);

      this.unionCharmPresenterProvider = UnionCharmPresenterFactory.create(v4.c_2.b(), adviceApiProvider);

      this.unionCharmFragmentMembersInjector = UnionCharmFragment_MembersInjector.create(unionCharmPresenterProvider);

      this.consultListPresenterProvider = ConsultListPresenterFactory.create(v4.c_2.b(), consultApiProvider);

      this.consultFragmentMembersInjector = ConsultFragment_MembersInjector.create(consultListPresenterProvider);

      this.couponItemFragmentMembersInjector = CouponItemFragmentInjector.create(couponPresenterProvider);

      this.servicePresenterProvider = ApiPresenterFactory.create(v4.c_2.b(), apiServiceProvider);

      this.serviceFragmentMembersInjector = ServiceFragment_MembersInjector.create(servicePresenterProvider);

      this.picListApiProvider = PicListApiFactory.create(apiServiceProvider);

      this.picListPresenterProvider = PicListPresenterFactory.create(v4.c_2.b(), picListApiProvider);

      this.photoFragmentMembersInjector = PhotoFragment_MembersInjector.create(picListPresenterProvider);

      this.momentListPresenterProvider = MomentListPresenterFactory.create(v4.c_2.b(), momentApiProvider);

      this.momentStubApiProvider = MomentStubApiFactory.create(apiServiceProvider);

      this.findBannerPresenterProvider = FindBannerPresenterFactory.create(v4.c_2.b(), momentStubApiProvider);

      this.stubApi2Provider = StubApi2Factory.create(apiServiceProvider);

      this.attendanceCountPresenterProvider = AttendanceCountPresenterFactory.create(v4.c_2.b(), stubApi2Provider);

      // FindFragment's three presenters each rest on a different Api provider (moment, momentStub,
      // stubApi2), all assigned just above.
      this.findFragmentMembersInjector = FindFragment_MembersInjector.create(momentListPresenterProvider, findBannerPresenterProvider, attendanceCountPresenterProvider);

      this.commentApiProvider = CommentApiFactory.create(apiServiceProvider);

      this.commentPresenterProvider = CommentPresenterFactory.create(v4.c_2.b(), commentApiProvider);

      this.stubApiProvider = StubApiFactory.create(apiServiceProvider);

      this.eventRatingPresenterProvider = EventRatingPresenterFactory.create(v4.c_2.b(), stubApiProvider);

      // CommentFragment needs both the comment presenter and the event-rating presenter. The
      // event-rating presenter rests on stubApiProvider, not stubApi2Provider.
      this.commentFragmentMembersInjector = CommentFragmentInjector.create(commentPresenterProvider, eventRatingPresenterProvider);

      this.commUserApiProvider = CommUserApiFactory.create(apiServiceProvider);

      this.commUserListPresenterProvider = CommUserListPresenterFactory.create(v4.c_2.b(), commUserApiProvider);

      this.praisesFragmentMembersInjector = PraisesFragment_MembersInjector.create(commUserListPresenterProvider);

  }

  /**
   * Each inject method reuses the injector built in initialize, so nothing is wired per call. A
   * new fragment type needs a new injector field and its wiring in initialize as well as a method
   * here.
   */
  @Override
  public void injectConsultFragment(ConsultFragment consultFragment) {
    consultFragmentMembersInjector.injectMembers(consultFragment);
  }

  @Override
  public void injectPhotoFragment(PhotoFragment photoFragment) {
    photoFragmentMembersInjector.injectMembers(photoFragment);
  }

  @Override
  public void injectCommentFragment(CommentFragment commentFragment) {
    commentFragmentMembersInjector.injectMembers(commentFragment);
  }

  @Override
  public void injectBillFragment(BillFragment billFragment) {
    billFragmentMembersInjector.injectMembers(billFragment);
  }

  @Override
  public void injectMyFragment(MyFragment myFragment) {
    myFragmentMembersInjector.injectMembers(myFragment);
  }

  @Override
  public void injectInfoFragment(InfoFragment infoFragment) {
    infoFragmentMembersInjector.injectMembers(infoFragment);
  }

  @Override
  public void injectNewsItemFragment(NewsItemFragment newsItemFragment) {
    newsItemFragmentMembersInjector.injectMembers(newsItemFragment);
  }

  @Override
  public void injectCouponItemFragment(CouponItemFragment couponItemFragment) {
    couponItemFragmentMembersInjector.injectMembers(couponItemFragment);
  }

  @Override
  public void injectFindFragment(FindFragment findFragment) {
    findFragmentMembersInjector.injectMembers(findFragment);
  }

  @Override
  public void injectUnionCharmFragment(UnionCharmFragment unionCharmFragment) {
    unionCharmFragmentMembersInjector.injectMembers(unionCharmFragment);
  }

  @Override
  public void injectActiveListFragment(ActiveListFragment activeListFragment) {
    activeListFragmentMembersInjector.injectMembers(activeListFragment);
  }

  @Override
  public void injectInfoTwoFragment(InfoTwoFragment infoTwoFragment) {
    infoTwoFragmentMembersInjector.injectMembers(infoTwoFragment);
  }

  @Override
  public void injectActiveRankFragment(ActiveRankFragment activeRankFragment) {
    activeRankFragmentMembersInjector.injectMembers(activeRankFragment);
  }

  @Override
  public void injectModelFragment(ModelFragment modelFragment) {
    modelFragmentMembersInjector.injectMembers(modelFragment);
  }

  @Override
  public void injectServiceFragment(ServiceFragment serviceFragment) {
    serviceFragmentMembersInjector.injectMembers(serviceFragment);
  }

  @Override
  public void injectPayFragment(PayFragment payFragment) {
    payFragmentMembersInjector.injectMembers(payFragment);
  }

  @Override
  public void injectHomeFragment(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void injectPraisesFragment(PraisesFragment praisesFragment) {
    praisesFragmentMembersInjector.injectMembers(praisesFragment);
  }

  /**
   * Both setters must be called before build(). A setter called twice keeps the later value.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private AppComponent appComponent;

    private Builder() {
    }
    
    /**
     * fragmentModule is checked before appComponent, so when both are missing the exception names
     * FragmentModule.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FragmentComponentImpl(this);
    }
  
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = v4.d_2.a(fragmentModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = v4.d_2.a(appComponent);
      return this;
    }
  }
}
