/*
 * Fills the three presenter fields of a FindFragment from providers stored at construction. create
 * and the constructor only keep the providers, and each injectMembers call asks every provider
 * once and assigns the result. Whether fragments share a presenter therefore depends on how each
 * provider scopes what it returns.
 */
package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.presenter.AttendanceCountPresenter;
import app.presenter.FindBannerPresenter;
import app.presenter.MomentListPresenter;

public final class FindFragment_MembersInjector implements MembersInjector<FindFragment> {
  private final Provider<MomentListPresenter> presenterProvider;

  private final Provider<FindBannerPresenter> bannerPresenterProvider;

  private final Provider<AttendanceCountPresenter> attendancePresenterProvider;

  public FindFragment_MembersInjector(Provider<MomentListPresenter> presenterProvider,
      Provider<FindBannerPresenter> bannerPresenterProvider, Provider<AttendanceCountPresenter> attendancePresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.bannerPresenterProvider = bannerPresenterProvider;
    this.attendancePresenterProvider = attendancePresenterProvider;
  }

  public static MembersInjector<FindFragment> create(Provider<MomentListPresenter> presenterProvider,
      Provider<FindBannerPresenter> bannerPresenterProvider, Provider<AttendanceCountPresenter> attendancePresenterProvider) {
    return new FindFragment_MembersInjector(presenterProvider, bannerPresenterProvider, attendancePresenterProvider);
  }

  @Override
  public void injectMembers(FindFragment instance) {
    // A null fragment is rejected before any provider is asked, so no presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in the order moment list, banner, attendance count, one get() per
    // provider.
    instance.momentListPresenter = presenterProvider.get();
    instance.bannerPresenter = bannerPresenterProvider.get();
    instance.attendancePresenter = attendancePresenterProvider.get();
  }
}
