/*
 * Builds SettingsPresenter instances for Dagger. get and provideInstance take a View and a
 * Repository from their providers and call the constructor. create wraps the two providers, and
 * newSettingsPresenter builds a presenter from objects that already exist.
 */
package io.sydarix.strong.main.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<SettingsContract.View> viewProvider;

  private final Provider<SettingsContract.Repository> repositoryProvider;

  public SettingsPresenter_Factory(
      Provider<SettingsContract.View> viewProvider,
      Provider<SettingsContract.Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Each get builds a new presenter and asks both providers again; the constructor also reads
    // sync statistics from the Repository straight away.
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static SettingsPresenter provideInstance(
      Provider<SettingsContract.View> viewProvider,
      Provider<SettingsContract.Repository> repositoryProvider) {
    return new SettingsPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<SettingsContract.View> viewProvider,
      Provider<SettingsContract.Repository> repositoryProvider) {
    return new SettingsPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static SettingsPresenter newSettingsPresenter(
      SettingsContract.View view, SettingsContract.Repository repository) {
    return new SettingsPresenter(view, repository);
  }
}
