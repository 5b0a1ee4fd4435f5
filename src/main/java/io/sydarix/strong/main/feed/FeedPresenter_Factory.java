/*
 * Supplies FeedPresenter instances from a View provider and a Repository provider. get delegates
 * to provideInstance, which reads both providers on every call. Each call therefore builds a new
 * presenter with its own subscription and visibility state. create wraps the providers, and
 * newFeedPresenter builds a presenter directly from values already obtained.
 */
package io.sydarix.strong.main.feed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedPresenter_Factory implements Factory<FeedPresenter> {
  private final Provider<FeedContract.View> viewProvider;

  private final Provider<FeedContract.Repository> repositoryProvider;

  public FeedPresenter_Factory(Provider<FeedContract.View> viewProvider,
      Provider<FeedContract.Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedPresenter get() {
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static FeedPresenter provideInstance(Provider<FeedContract.View> viewProvider,
      Provider<FeedContract.Repository> repositoryProvider) {
    return new FeedPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static FeedPresenter_Factory create(Provider<FeedContract.View> viewProvider,
      Provider<FeedContract.Repository> repositoryProvider) {
    return new FeedPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static FeedPresenter newFeedPresenter(FeedContract.View view,
      FeedContract.Repository repository) {
    return new FeedPresenter(view, repository);
  }
}
