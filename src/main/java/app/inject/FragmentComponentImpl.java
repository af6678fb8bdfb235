/*
 * Implements FragmentComponent by wiring, once per instance, a graph of providers. The graph runs
 * from the AppComponent's ApiService through per-area Api providers to presenter providers, and
 * from there into one MembersInjector per fragment type. The Builder collects a FragmentModule and
 * an AppComponent, both of them required, and the constructor runs initialize, which assigns every
 * field in dependency order. After that, the inject methods only hand the fragment to its prepared
 * injector, so all per-call work happens in the provider get() calls the injectors make. Providers
 * used by several injectors, such as the consult and coupon presenters, are built once and passed
 * to each.
 */
package app.inject;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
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
import com.seldelin.scst.mvp.ui.pay.PayPasswordFragment;
import com.seldelin.scst.mvp.ui.pay.PayPasswordFragmentMembersInjector;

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
import app.api.StubResultApi;
import app.api.StubResultApiFactory;
import app.api.UserProfileApi;
import app.api.UserProfileApiFactory;

import app.presenter.PayPwdStatusPresenterFactory;
import app.presenter.BillListPresenterFactory;
import app.presenter.CommentPresenterFactory;
import app.presenter.ConfigPresenterFactory;
import app.presenter.ConsultListPresenterFactory;
import app.presenter.ConsultPresenter;
import app.presenter.ConsultPresenterFactory;
import app.presenter.ConsultStatePresenterFactory;
import app.presenter.AttendanceCountPresenter;
import app.presenter.AttendanceCountPresenterFactory;
import app.presenter.ActiveRankPresenterFactory;
import app.presenter.AdviceListProvider;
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
import app.presenter.FindBannerPresenterFactory;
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
import app.presenter.UnionCharmPresenterFactory;
import app.presenter.UserPresenter;
import app.presenter.MomentPresenter;

import modules.ActivityProvider;
import modules.FragmentContextProvider;
import modules.FragmentModule;

import network.ApiService;

/**
 * No method reassigns a field after initialize. A new fragment component therefore needs a new
 * build, which comes with fresh DoubleCheck caches.
 */
public final class FragmentComponentImpl implements FragmentComponent {
  /**
   * This provider is memoized through DoubleCheck, so every get() returns the one Context that
   * FragmentModule supplied on the first call.
   */
  private Provider<Context> contextProvider;
  /**
   * This provider is not memoized here; each get() asks the AppComponent again and relies on that
   * component's own caching.
   */
  private Provider<Context> appContextProvider;
  /**
   * This provider is memoized like contextProvider and holds the Activity that FragmentModule
   * supplies.
   */
  private Provider<Activity> activity;
  /**
   * Built by OkHttpClientFactory with a no-op members injector and no upstream provider; only
   * MyFragment's injector takes it.
   */
  private Provider<OkHttpClientPresenter> okHttpClientPresenterProvider;
  /**
   * This is the root of every Api provider below; each get() delegates to
   * AppComponent.getServiceDependency and rejects null.
   */
  private Provider<ApiService> apiServiceProvider;
  private Provider<UserProfileApi> userProfileApiProvider;
  private Provider<UserPresenter> userPresenterProvider;
  private Provider<ConsultStatePresenter> consultStatePresenterProvider;
  private Provider<MomentApi> momentApiProvider;
  private Provider<MomentPresenter> momentPresenterProvider;
  private Provider<CouponApi> couponApiProvider;
  private Provider<CouponPresenter> couponPresenterProvider;
  private MembersInjector<MyFragment> myFragmentMembersInjector;
  private Provider<PayApi> payApiProvider;
  private Provider<PayPresenter> payPresenterProvider;
  private MembersInjector<PayPasswordFragment> payFragmentMembersInjector;
  private Provider<BillListApi> billListApiProvider;
  private Provider<BillListPresenter> billListPresenterProvider;
  private MembersInjector<BillFragment> billFragmentMembersInjector;
  private Provider<AdviceListPresenter> adviceListPresenterProvider;
  private MembersInjector<NewsItemFragment> newsItemFragmentMembersInjector;
  private Provider<ActiveRankPresenter> activeRankPresenterProvider;
  private MembersInjector<ActiveRankFragment> activeRankFragmentMembersInjector;
  private Provider<ModelListPresenter> modelListPresenterProvider;
  private MembersInjector<ModelFragment> modelFragmentMembersInjector;
  private Provider<ActiveApi> activeApiProvider;
  private Provider<FilteredActiveListPresenter> filteredActiveListPresenterProvider;
  private MembersInjector<ActiveListFragment> activeListFragmentMembersInjector;
  private Provider<ConsultApi> consultApiProvider;
  private Provider<ConsultPresenter> consultPresenterProvider;
  private MembersInjector<InfoFragment> infoFragmentMembersInjector;
  private MembersInjector<InfoTwoFragment> infoTwoFragmentMembersInjector;
  private Provider<HomePresenter> homePresenterProvider;
  private Provider<HomePresenter2> homePresenter2Provider;
  private Provider<AccountApi> accountApiProvider;
  private Provider<PayPwdPresenter> payPwdPresenterProvider;
  private Provider<MessageApi> messageApiProvider;
  private Provider<PayPwdStatusPresenter> payPwdStatusPresenterProvider;
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;
  private Provider<AdviceApi> adviceApiProvider;
  private Provider<UnionCharmPresenter> unionCharmPresenterProvider;
  private MembersInjector<UnionCharmFragment> unionCharmFragmentMembersInjector;
  private Provider<ConsultListPresenter> consultListPresenterProvider;
  private MembersInjector<ConsultFragment> consultFragmentMembersInjector;
  private MembersInjector<CouponItemFragment> couponItemFragmentMembersInjector;
  private Provider<ServicePresenter> servicePresenterProvider;
  private MembersInjector<ServiceFragment> serviceFragmentMembersInjector;
  private Provider<PicListApi> picListApiProvider;
  private Provider<PicListPresenter> picListPresenterProvider;
  private MembersInjector<PhotoFragment> photoFragmentMembersInjector;
  private Provider<MomentListPresenter> momentListPresenterProvider;
  private Provider<MomentStubApi> momentStubApiProvider;
  private Provider<FindBannerPresenter> findBannerPresenterProvider;
  private Provider<StubResultApi> stubResultApiProvider;
  private Provider<AttendanceCountPresenter> attendanceCountPresenterProvider;
  private MembersInjector<FindFragment> findFragmentMembersInjector;
  private Provider<CommentApi> commentApiProvider;
  private Provider<CommentPresenter> commentPresenterProvider;
  private Provider<StubApi> stubApiProvider;
  private Provider<EventRatingPresenter> eventRatingPresenterProvider;
  private MembersInjector<CommentFragment> commentFragmentMembersInjector;
  private Provider<CommUserApi> commUserApiProvider;
  private Provider<CommUserListPresenter> commUserListPresenterProvider;
  private MembersInjector<PraisesFragment> praisesFragmentMembersInjector;

  private FragmentComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Memoizing the module's Context and Activity providers means every get() on this component
    // returns the same object for the component's lifetime.
    this.contextProvider =
        DoubleCheck.provider(FragmentContextProvider.provide(builder.fragmentModule));

    // The anonymous Factory copies builder.appComponent into a final field when initialize runs,
    // so later changes to the builder do not reach this component. A null Context from the
    // AppComponent throws NullPointerException with the message below instead of being injected.
    this.appContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.activity = DoubleCheck.provider(ActivityProvider.provide(builder.fragmentModule));

    // MembersInjectors.noOp() makes the factory skip members injection on each object after
    // construction. Every presenter factory in this method is handed the same no-op injector.
    this.okHttpClientPresenterProvider = OkHttpClientFactory.create(MembersInjectors.noOp());

    // This is assigned before any Api factory because each create call below captures the current
    // value of apiServiceProvider; moving it later would hand those factories null.
    this.apiServiceProvider =
        new Factory<ApiService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiService get() {
            // The check runs inside get(), so it applies on every call rather than once at build
            // time.
            return Preconditions.checkNotNull(appComponent.getServiceDependency(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The UserPresenter provider is built by ConfigPresenterFactory from userProfileApiProvider,
    // and MyFragment's injector is its only reader.
    this.userProfileApiProvider = UserProfileApiFactory.create(apiServiceProvider);

      this.userPresenterProvider = ConfigPresenterFactory.create(MembersInjectors.noOp(), userProfileApiProvider);

      // The consult-state presenter takes ApiService directly rather than a per-area Api provider.
      // The advice-list, active-rank, model-list, both home and service presenters below do the
      // same.
      this.consultStatePresenterProvider = ConsultStatePresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

      this.momentApiProvider = MomentApiFactory.create(apiServiceProvider);

      // momentApiProvider feeds both this moment presenter and, further down, the moment-list
      // presenter that FindFragment receives.
      this.momentPresenterProvider = MomentDetailPresenterFactory.create(MembersInjectors.noOp(), momentApiProvider);

      this.couponApiProvider = CouponApiFactory.create(apiServiceProvider);

      // couponPresenterProvider is shared by MyFragment's injector and CouponItemFragment's
      // injector.
      this.couponPresenterProvider = CouponPresenterFactory.create(MembersInjectors.noOp(), couponApiProvider);

      // All five providers must already be assigned, and they are passed in the order that
      // MyFragment_MembersInjector.create declares: OkHttp client, then the user, consult-state,
      // moment and coupon presenters.
      this.myFragmentMembersInjector = MyFragment_MembersInjector.create(okHttpClientPresenterProvider, userPresenterProvider, consultStatePresenterProvider, momentPresenterProvider, couponPresenterProvider);

      // The pay chain comes after MyFragment's injector because nothing MyFragment uses depends on
      // it. Order in this method matters only where one assignment reads a field that another
      // sets.
      this.payApiProvider = PayApiFactory.create(apiServiceProvider);

      this.payPresenterProvider = PayPresenterFactory.create(MembersInjectors.noOp(), payApiProvider);

      // No injector other than this one uses payPresenterProvider.
      this.payFragmentMembersInjector = PayPasswordFragmentMembersInjector.create(payPresenterProvider);

      // The bill chain runs from BillListApi to BillListPresenter to BillFragment's injector, and
      // none of its providers is read elsewhere.
      this.billListApiProvider = BillListApiFactory.create(apiServiceProvider);

      this.billListPresenterProvider = BillListPresenterFactory.create(MembersInjectors.noOp(), billListApiProvider);

      this.billFragmentMembersInjector = BillFragmentInjector.create(billListPresenterProvider);

      // AdviceListProvider is the factory that yields AdviceListPresenter here, fed straight from
      // ApiService; only NewsItemFragment's injector uses it.
      this.adviceListPresenterProvider = AdviceListProvider.create(MembersInjectors.noOp(), apiServiceProvider);

      this.newsItemFragmentMembersInjector = NewsItemFragment_MembersInjector.create(adviceListPresenterProvider);

      // The active-rank and model-list presenters each take ApiService directly and each feed
      // exactly one fragment injector.
      this.activeRankPresenterProvider = ActiveRankPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

      this.activeRankFragmentMembersInjector = ActiveRankFragmentInjector.create(activeRankPresenterProvider);

      this.modelListPresenterProvider = ModelListPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

      this.modelFragmentMembersInjector = ModelFragment_MembersInjector.create(modelListPresenterProvider);

      // ActiveListFragment gets the filtered active-list presenter built on activeApiProvider; no
      // other presenter uses that Api provider.
      this.activeApiProvider = ActiveApiFactory.create(apiServiceProvider);

      this.filteredActiveListPresenterProvider = FilteredActiveListPresenterFactory.create(MembersInjectors.noOp(), activeApiProvider);

      this.activeListFragmentMembersInjector = ActiveListFragmentInjector.create(filteredActiveListPresenterProvider);

      // consultApiProvider is shared by the consult presenter that serves both info fragments and
      // by the consult-list presenter that ConsultFragment uses.
      this.consultApiProvider = ConsultApiFactory.create(apiServiceProvider);

      this.consultPresenterProvider = ConsultPresenterFactory.create(MembersInjectors.noOp(), consultApiProvider);

      this.infoFragmentMembersInjector = InfoFragmentInjector.create(consultPresenterProvider);

      // InfoFragment and InfoTwoFragment draw from the same consultPresenterProvider. It has no
      // DoubleCheck here, so whether they share one presenter instance depends on the factory
      // itself.
      this.infoTwoFragmentMembersInjector = InfoTwoFragment_MembersInjector.create(consultPresenterProvider);

      this.homePresenterProvider = HomePresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

      // The two home presenter providers come from two different factories over the same
      // ApiService, and HomeFragment receives both.
      this.homePresenter2Provider = HomePresenterFactory2.create(MembersInjectors.noOp(), apiServiceProvider);

      this.accountApiProvider = AccountApiFactory.create(apiServiceProvider);

      // The PayPwdPresenter provider comes from ModelPresenterFactory with the account Api. The
      // pay-password status presenter on the next lines comes from the message Api instead.
      this.payPwdPresenterProvider = ModelPresenterFactory.create(MembersInjectors.noOp(), accountApiProvider);

      this.messageApiProvider = MessageApiFactory.create(apiServiceProvider);

      this.payPwdStatusPresenterProvider = PayPwdStatusPresenterFactory.create(MembersInjectors.noOp(), messageApiProvider);

      // HomeFragment's injector takes four providers: the two home presenters, the pay-password
      // presenter and the pay-password status presenter, in the order its create method declares.
      this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider, homePresenter2Provider, payPwdPresenterProvider, payPwdStatusPresenterProvider);

      this.adviceApiProvider = AdviceApiFactory.create(apiServiceProvider);

      // UnionCharmPresenter is fed from the advice Api provider, which no other presenter here
      // reads.
      this.unionCharmPresenterProvider = UnionCharmPresenterFactory.create(MembersInjectors.noOp(), adviceApiProvider);

      this.unionCharmFragmentMembersInjector = UnionCharmFragment_MembersInjector.create(unionCharmPresenterProvider);

      this.consultListPresenterProvider = ConsultListPresenterFactory.create(MembersInjectors.noOp(), consultApiProvider);

      this.consultFragmentMembersInjector = ConsultFragment_MembersInjector.create(consultListPresenterProvider);

      // This reuses the couponPresenterProvider built above for MyFragment instead of creating a
      // second chain.
      this.couponItemFragmentMembersInjector = CouponItemFragmentInjector.create(couponPresenterProvider);

      // ServicePresenter is built by ApiPresenterFactory directly from ApiService.
      this.servicePresenterProvider = ApiPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider);

      this.serviceFragmentMembersInjector = ServiceFragment_MembersInjector.create(servicePresenterProvider);

      this.picListApiProvider = PicListApiFactory.create(apiServiceProvider);

      // The photo chain runs from ApiService to PicListApi to PicListPresenter to PhotoFragment's
      // injector, and no provider in it is shared outside it.
      this.picListPresenterProvider = PicListPresenterFactory.create(MembersInjectors.noOp(), picListApiProvider);

      this.photoFragmentMembersInjector = PhotoFragment_MembersInjector.create(picListPresenterProvider);

      this.momentListPresenterProvider = MomentListPresenterFactory.create(MembersInjectors.noOp(), momentApiProvider);

      this.momentStubApiProvider = MomentStubApiFactory.create(apiServiceProvider);

      this.findBannerPresenterProvider = FindBannerPresenterFactory.create(MembersInjectors.noOp(), momentStubApiProvider);

      this.stubResultApiProvider = StubResultApiFactory.create(apiServiceProvider);

      this.attendanceCountPresenterProvider = AttendanceCountPresenterFactory.create(MembersInjectors.noOp(), stubResultApiProvider);

      // FindFragment's three presenters each rest on a different Api provider (moment, momentStub,
      // stubResult), all assigned just above.
      this.findFragmentMembersInjector = FindFragment_MembersInjector.create(momentListPresenterProvider, findBannerPresenterProvider, attendanceCountPresenterProvider);

      // The comment Api and comment presenter providers are read only by CommentFragment's
      // injector.
      this.commentApiProvider = CommentApiFactory.create(apiServiceProvider);

      this.commentPresenterProvider = CommentPresenterFactory.create(MembersInjectors.noOp(), commentApiProvider);

      this.stubApiProvider = StubApiFactory.create(apiServiceProvider);

      this.eventRatingPresenterProvider = EventRatingPresenterFactory.create(MembersInjectors.noOp(), stubApiProvider);

      // CommentFragment needs both the comment presenter and the event-rating presenter. The
      // event-rating presenter rests on stubApiProvider, not stubResultApiProvider.
      this.commentFragmentMembersInjector = CommentFragmentInjector.create(commentPresenterProvider, eventRatingPresenterProvider);

      this.commUserApiProvider = CommUserApiFactory.create(apiServiceProvider);

      // The praises chain runs from the CommUser Api to CommUserListPresenter to PraisesFragment's
      // injector; nothing else reads these two providers.
      this.commUserListPresenterProvider = CommUserListPresenterFactory.create(MembersInjectors.noOp(), commUserApiProvider);

      this.praisesFragmentMembersInjector = PraisesFragment_MembersInjector.create(commUserListPresenterProvider);

  }

  /**
   * Each inject method below is a single delegation. All injectors were assigned in initialize, so
   * these methods do no wiring of their own, and a call costs only the provider get() calls its
   * injector makes.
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

  /**
   * MyFragment's injector reads five providers, the widest fan-out here; HomeFragment's reads
   * four, FindFragment's three and CommentFragment's two.
   */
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
  public void injectPayFragment(PayPasswordFragment payFragment) {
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
   * Collects the two inputs that initialize reads. Both setters reject null at once through
   * Preconditions.checkNotNull, and build rejects any input that was never set.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private AppComponent appComponent;

    private Builder() {
    }
    
    /**
     * Each call builds a fresh FragmentComponentImpl, so two builds from one builder share the
     * same module and AppComponent but each gets its own memoized providers.
     */
    public FragmentComponent build() {
      // The module is checked first, so when both inputs are missing the message names
      // FragmentModule.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FragmentComponentImpl(this);
    }
  
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  
    /**
     * Returns the builder so calls can chain before build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
