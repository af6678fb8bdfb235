package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import presenter.AttendancePresenter;
import presenter.BannerPresenter;
import app.presenter.MomentPresenter;

/**
 * Sets three presenter fields on a FindFragment from their providers.
 */
public final class FindFragment_MembersInjector implements MembersInjector<FindFragment> {
  private final Provider<MomentPresenter> presenterProvider;

  private final Provider<BannerPresenter> bannerPresenterProvider;

  private final Provider<AttendancePresenter> attendancePresenterProvider;

  /**
   * Providers go in the order moment, banner, attendance. A null provider fails only later, when
   * injectMembers calls it.
   */
  public FindFragment_MembersInjector(Provider<MomentPresenter> presenterProvider,
      Provider<BannerPresenter> bannerPresenterProvider, Provider<AttendancePresenter> attendancePresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.bannerPresenterProvider = bannerPresenterProvider;
    this.attendancePresenterProvider = attendancePresenterProvider;
  }

  public static MembersInjector<FindFragment> create(Provider<MomentPresenter> presenterProvider,
      Provider<BannerPresenter> bannerPresenterProvider, Provider<AttendancePresenter> attendancePresenterProvider) {
    return new FindFragment_MembersInjector(presenterProvider, bannerPresenterProvider, attendancePresenterProvider);
  }

  @Override
  public void injectMembers(FindFragment instance) {
    // A null fragment throws before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // momentPresenter is filled from the provider named presenterProvider.
    instance.momentPresenter = presenterProvider.get();
    instance.bannerPresenter = bannerPresenterProvider.get();
    instance.attendancePresenter = attendancePresenterProvider.get();
  }
}
