/*
 * Sets the presenter on a BarsActivity. create wraps a provider. injectMembers takes one presenter
 * from the provider on each call and assigns it through injectPresenter, which writes the
 * activity's package-visible field.
 */
package io.sydarix.strong.main.settings.bars;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarsActivity_MembersInjector implements MembersInjector<BarsActivity> {
  private final Provider<BarsContract.Presenter> presenterProvider;

  public BarsActivity_MembersInjector(Provider<BarsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BarsActivity> create(
      Provider<BarsContract.Presenter> presenterProvider) {
    return new BarsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BarsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BarsActivity instance, BarsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
