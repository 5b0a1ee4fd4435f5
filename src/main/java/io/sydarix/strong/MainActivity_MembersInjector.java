/*
 * Fills the presenter field of a MainActivity that already exists, because Android creates
 * activities itself rather than through a constructor Dagger calls. injectMembers fetches one
 * presenter from the provider per call and writes it straight into the field, which therefore
 * cannot be private.
 */
package io.sydarix.strong;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainActivityContract.Presenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainActivityContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainActivityContract.Presenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainActivity instance,
      MainActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
