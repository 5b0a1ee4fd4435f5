/*
 * Dagger Factory that builds a RoutinesPresenter from providers of the view and the repository.
 * Each call to get builds a new presenter, asking both providers for their values at that moment.
 * The static helpers build the factory, or build the presenter directly from plain instances.
 */
package io.sydarix.strong.main.routines;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutinesPresenter_Factory implements Factory<RoutinesPresenter> {
  private final Provider<RoutinesContract.View> viewProvider;

  private final Provider<RoutinesContract.Repository> repositoryProvider;

  public RoutinesPresenter_Factory(
      Provider<RoutinesContract.View> viewProvider,
      Provider<RoutinesContract.Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RoutinesPresenter get() {
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static RoutinesPresenter provideInstance(
      Provider<RoutinesContract.View> viewProvider,
      Provider<RoutinesContract.Repository> repositoryProvider) {
    // Whether the view and repository are shared between presenters depends on what the providers
    // return, not on this method.
    return new RoutinesPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static RoutinesPresenter_Factory create(
      Provider<RoutinesContract.View> viewProvider,
      Provider<RoutinesContract.Repository> repositoryProvider) {
    return new RoutinesPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static RoutinesPresenter newRoutinesPresenter(
      RoutinesContract.View view, RoutinesContract.Repository repository) {
    return new RoutinesPresenter(view, repository);
  }
}
