/*
 * Builds BarsPresenter instances from view and repository providers. get and provideInstance ask
 * each provider for a value on every call, so each call constructs a new presenter, which loads
 * its bar results in its constructor. newBarsPresenter does the same from ready instances, and
 * create only wraps the providers.
 */
package io.sydarix.strong.main.settings.bars;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarsPresenter_Factory implements Factory<BarsPresenter> {
  private final Provider<BarsContract.View> viewProvider;

  private final Provider<BarsContract.Repository> repositoryProvider;

  public BarsPresenter_Factory(
      Provider<BarsContract.View> viewProvider,
      Provider<BarsContract.Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BarsPresenter get() {
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static BarsPresenter provideInstance(
      Provider<BarsContract.View> viewProvider,
      Provider<BarsContract.Repository> repositoryProvider) {
    return new BarsPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static BarsPresenter_Factory create(
      Provider<BarsContract.View> viewProvider,
      Provider<BarsContract.Repository> repositoryProvider) {
    return new BarsPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static BarsPresenter newBarsPresenter(
      BarsContract.View view, BarsContract.Repository repository) {
    return new BarsPresenter(view, repository);
  }
}
