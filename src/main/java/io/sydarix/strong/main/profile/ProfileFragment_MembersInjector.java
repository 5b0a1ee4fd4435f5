/*
 * Gives a ProfileFragment its presenter. injectMembers pulls one instance from the provider on
 * each call and assigns it to the fragment's presenter field through injectPresenter, which can
 * also be called on its own with a presenter already in hand.
 */
package io.sydarix.strong.main.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the presenter field directly, which is why that field cannot be private.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileContract.Presenter> presenterProvider;

  public ProfileFragment_MembersInjector(Provider<ProfileContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfileContract.Presenter> presenterProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProfileFragment instance,
      ProfileContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
