/*
 * Fills the three injected presenter fields of a TopicInfoActivity from Dagger providers. A
 * component builds the injector through create with one provider per field, then calls
 * injectMembers on each activity. Every call asks each provider for a value again, so whether the
 * activity gets a shared or a new presenter depends on how that provider is scoped.
 */
package com.seldelin.scst.mvp.ui.topic;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.AttendanceCountPresenter;
import app.presenter.EventRatingPresenter;
import app.presenter.MomentPresenter3;

public final class TopicInfoActivity_MembersInjector
    implements MembersInjector<TopicInfoActivity> {
  private final Provider<MomentPresenter3> presenterProvider;

  private final Provider<AttendanceCountPresenter> requestProvider;

  private final Provider<EventRatingPresenter> sharerProvider;

  public TopicInfoActivity_MembersInjector(
      Provider<MomentPresenter3> presenterProvider,
      Provider<AttendanceCountPresenter> requestProvider,
      Provider<EventRatingPresenter> sharerProvider) {
    this.presenterProvider = presenterProvider;
    this.requestProvider = requestProvider;
    this.sharerProvider = sharerProvider;
  }

  public static MembersInjector<TopicInfoActivity> create(
      Provider<MomentPresenter3> presenterProvider,
      Provider<AttendanceCountPresenter> requestProvider,
      Provider<EventRatingPresenter> sharerProvider) {
    return new TopicInfoActivity_MembersInjector(presenterProvider, requestProvider, sharerProvider);
  }

  @Override
  public void injectMembers(TopicInfoActivity instance) {
    // A null activity fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.praisePresenter = requestProvider.get();
    instance.commentPresenter = sharerProvider.get();
  }
}
