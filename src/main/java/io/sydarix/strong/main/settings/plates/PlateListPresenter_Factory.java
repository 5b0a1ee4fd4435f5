/*
 * Builds PlateListPresenter from two providers, one for the view and one for the repository. get
 * calls provideInstance, which asks each provider for a value on every call, so each get
 * constructs a new presenter. create wraps the providers in a factory. newPlateListPresenter
 * builds a presenter from values already in hand, without providers.
 */
package io.sydarix.strong.main.settings.plates;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlateListPresenter_Factory implements Factory<PlateListPresenter> {
  private final Provider<PlateListContract.View> viewProvider;

  private final Provider<PlateListContract.Repository> repositoryProvider;

  public PlateListPresenter_Factory(Provider<PlateListContract.View> viewProvider,
      Provider<PlateListContract.Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlateListPresenter get() {
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static PlateListPresenter provideInstance(Provider<PlateListContract.View> viewProvider,
      Provider<PlateListContract.Repository> repositoryProvider) {
    // The view is fetched before the repository, in the same order as the constructor's arguments.
    return new PlateListPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static PlateListPresenter_Factory create(Provider<PlateListContract.View> viewProvider,
      Provider<PlateListContract.Repository> repositoryProvider) {
    return new PlateListPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static PlateListPresenter newPlateListPresenter(
      PlateListContract.View view,
      PlateListContract.Repository repository) {
    return new PlateListPresenter(view, repository);
  }
}
