/*
 * Dagger factory for WarmUpSetsPresenter. get pulls a View and a Repository from their providers
 * and builds a new presenter on each call. The static helpers build a presenter either from
 * providers or from ready instances, and create builds the factory itself.
 */
package io.sydarix.strong.log_workout.warm_up;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WarmUpSetsPresenter_Factory implements Factory<WarmUpSetsPresenter> {
  private final Provider<WarmUpSetsContract.View> viewProvider;

  private final Provider<WarmUpSetsContract.Repository> repositoryProvider;

  public WarmUpSetsPresenter_Factory(Provider<WarmUpSetsContract.View> viewProvider,
      Provider<WarmUpSetsContract.Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WarmUpSetsPresenter get() {
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static WarmUpSetsPresenter provideInstance(Provider<WarmUpSetsContract.View> viewProvider,
      Provider<WarmUpSetsContract.Repository> repositoryProvider) {
    // The providers are resolved only now, so the view and repository come from the bindings at
    // the time of the call.
    return new WarmUpSetsPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static WarmUpSetsPresenter_Factory create(
      Provider<WarmUpSetsContract.View> viewProvider,
      Provider<WarmUpSetsContract.Repository> repositoryProvider) {
    return new WarmUpSetsPresenter_Factory(viewProvider, repositoryProvider);
  }

  /**
   * Builds a presenter from ready instances without any provider lookup.
   */
  public static WarmUpSetsPresenter newWarmUpSetsPresenter(WarmUpSetsContract.View view,
      WarmUpSetsContract.Repository repository) {
    return new WarmUpSetsPresenter(view, repository);
  }
}
