/*
 * Dagger member injector that fills the fragment's package-visible presenter field. Each
 * injectMembers call takes a value from the provider's get, and the injectPresenter step can also
 * be called on its own with a given presenter.
 */
package io.sydarix.strong.main.routines;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoutinesFragment_MembersInjector implements MembersInjector<RoutinesFragment> {
  private final Provider<RoutinesContract.Presenter> presenterProvider;

  public RoutinesFragment_MembersInjector(Provider<RoutinesContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoutinesFragment> create(
      Provider<RoutinesContract.Presenter> presenterProvider) {
    return new RoutinesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RoutinesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RoutinesFragment instance,
      RoutinesContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
