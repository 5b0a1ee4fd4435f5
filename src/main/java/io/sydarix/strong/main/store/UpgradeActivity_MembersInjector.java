/*
 * Sets the presenter field of an UpgradeActivity from a Provider. injectMembers takes one
 * presenter per call and hands it to the static injectPresenter, which can also be called directly
 * with a presenter already built.
 */
package io.sydarix.strong.main.store;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradeActivity_MembersInjector implements MembersInjector<UpgradeActivity> {
  private final Provider<UpgradeContract.Presenter> presenterProvider;

  public UpgradeActivity_MembersInjector(Provider<UpgradeContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpgradeActivity> create(
      Provider<UpgradeContract.Presenter> presenterProvider) {
    return new UpgradeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpgradeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      UpgradeActivity instance, UpgradeContract.Presenter presenter) {
    // Writes the field directly, so presenter must not be private and must not be final.
    instance.presenter = presenter;
  }
}
