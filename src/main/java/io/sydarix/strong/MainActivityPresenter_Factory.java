/*
 * Supplies MainActivityPresenter objects to Dagger through the Factory interface, holding one
 * provider for the view and one for the repository. Each get call asks both providers for a value
 * and passes them to a new presenter, so the factory keeps no presenter of its own; whether the
 * view or repository is shared depends on the providers. The static methods let callers build the
 * factory, or a presenter directly from values they already hold.
 */
package io.sydarix.strong;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final Provider<MainActivityContract.View> viewProvider;

  private final Provider<MainActivityContract.Repository> repositoryProvider;

  public MainActivityPresenter_Factory(Provider<MainActivityContract.View> viewProvider,
      Provider<MainActivityContract.Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MainActivityPresenter get() {
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static MainActivityPresenter provideInstance(
      Provider<MainActivityContract.View> viewProvider,
      Provider<MainActivityContract.Repository> repositoryProvider) {
    return new MainActivityPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static MainActivityPresenter_Factory create(
      Provider<MainActivityContract.View> viewProvider,
      Provider<MainActivityContract.Repository> repositoryProvider) {
    return new MainActivityPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static MainActivityPresenter newMainActivityPresenter(MainActivityContract.View view,
      MainActivityContract.Repository repository) {
    return new MainActivityPresenter(view, repository);
  }
}
