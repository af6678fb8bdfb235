/*
 * Supplies a CreateCodeAcitivity with its UserPresenter. create wraps the provider in an injector,
 * and each injectMembers call takes one instance from that provider and writes it into the
 * activity's presenter field.
 */
package com.seldelin.scst.mvp.ui.scan;

import app.presenter.UserPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreateCodeActivityInjector implements MembersInjector<CreateCodeAcitivity> {
	private final Provider<UserPresenter> presenterProvider;

	public CreateCodeActivityInjector(Provider<UserPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<CreateCodeAcitivity> create(Provider<UserPresenter> presenterProvider) {
		return new CreateCodeActivityInjector(presenterProvider);
	}

	@Override
	public void injectMembers(CreateCodeAcitivity instance) {
		// A null target fails at once with an explicit message instead of failing later on the
		// field write.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// get() is called on every injection, so whether two activities share a presenter depends
		// on the provider's scope.
		instance.presenter = presenterProvider.get();
	}
}
