/*
 * Puts a presenter into PlateListFragment's package-private field, taking a new value from the
 * provider each time injectMembers runs. create builds the injector from a provider. The static
 * injectPresenter sets a presenter that has already been obtained.
 */
package io.sydarix.strong.main.settings.plates;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlateListFragment_MembersInjector implements MembersInjector<PlateListFragment> {
  private final Provider<PlateListContract.Presenter> presenterProvider;

  public PlateListFragment_MembersInjector(
      Provider<PlateListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlateListFragment> create(
      Provider<PlateListContract.Presenter> presenterProvider) {
    return new PlateListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlateListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PlateListFragment instance,
      PlateListContract.Presenter presenter) {
    // A direct field write, which works because presenter is package-private and this class is in
    // the same package.
    instance.presenter = presenter;
  }
}
