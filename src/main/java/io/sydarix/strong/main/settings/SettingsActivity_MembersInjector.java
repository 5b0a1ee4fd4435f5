/*
 * Sets the presenter field of a SettingsActivity for Dagger. create wraps a presenter provider,
 * and injectMembers takes one presenter from it on each call and passes it to injectPresenter,
 * which assigns the activity's presenter field directly.
 */
package io.sydarix.strong.main.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsContract.Presenter> presenterProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsContract.Presenter> presenterProvider) {
    return new SettingsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The provider is asked again on every call, so its scope decides whether activities share a
    // presenter or each get a new one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SettingsActivity instance, SettingsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
