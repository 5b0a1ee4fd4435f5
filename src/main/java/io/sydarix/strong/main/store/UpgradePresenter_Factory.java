/*
 * Builds UpgradePresenter instances from a view provider and a repository provider. get delegates
 * to provideInstance, which asks each provider for a value on every call, so each get constructs a
 * new presenter. newUpgradePresenter skips the providers and takes ready objects.
 */
package io.sydarix.strong.main.store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradePresenter_Factory implements Factory<UpgradePresenter> {
  private final Provider<UpgradeContract.View> viewProvider;

  private final Provider<UpgradeContract.Repository> repositoryProvider;

  public UpgradePresenter_Factory(
      Provider<UpgradeContract.View> viewProvider,
      Provider<UpgradeContract.Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpgradePresenter get() {
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static UpgradePresenter provideInstance(
      Provider<UpgradeContract.View> viewProvider,
      Provider<UpgradeContract.Repository> repositoryProvider) {
    // The providers are only queried here, not in the constructor or create, so each get takes
    // fresh values from them.
    return new UpgradePresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static UpgradePresenter_Factory create(
      Provider<UpgradeContract.View> viewProvider,
      Provider<UpgradeContract.Repository> repositoryProvider) {
    return new UpgradePresenter_Factory(viewProvider, repositoryProvider);
  }

  public static UpgradePresenter newUpgradePresenter(
      UpgradeContract.View view, UpgradeContract.Repository repository) {
    return new UpgradePresenter(view, repository);
  }
}
