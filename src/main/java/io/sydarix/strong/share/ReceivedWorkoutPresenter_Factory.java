/*
 * Builds ReceivedWorkoutPresenter instances from providers of its context, view and repository.
 * Because get() resolves all three providers on every call, each call returns a new presenter. The
 * static create and newReceivedWorkoutPresenter methods build the factory itself or build a
 * presenter from ready values.
 */
package io.sydarix.strong.share;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceivedWorkoutPresenter_Factory implements Factory<ReceivedWorkoutPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ReceivedWorkoutContract.View> viewProvider;

  private final Provider<ReceivedWorkoutContract.Repository> repositoryProvider;

  public ReceivedWorkoutPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ReceivedWorkoutContract.View> viewProvider,
      Provider<ReceivedWorkoutContract.Repository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReceivedWorkoutPresenter get() {
    // Delegates to the static method so both paths construct the presenter the same way.
    return provideInstance(contextProvider, viewProvider, repositoryProvider);
  }

  public static ReceivedWorkoutPresenter provideInstance(
      Provider<Context> contextProvider,
      Provider<ReceivedWorkoutContract.View> viewProvider,
      Provider<ReceivedWorkoutContract.Repository> repositoryProvider) {
    // The providers are resolved in constructor order: context, then view, then repository.
    return new ReceivedWorkoutPresenter(
        contextProvider.get(), viewProvider.get(), repositoryProvider.get());
  }

  public static ReceivedWorkoutPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<ReceivedWorkoutContract.View> viewProvider,
      Provider<ReceivedWorkoutContract.Repository> repositoryProvider) {
    return new ReceivedWorkoutPresenter_Factory(
        contextProvider, viewProvider, repositoryProvider);
  }

  public static ReceivedWorkoutPresenter newReceivedWorkoutPresenter(
      Context context,
      ReceivedWorkoutContract.View view,
      ReceivedWorkoutContract.Repository repository) {
    // Bypasses the providers entirely and uses the given instances as they are.
    return new ReceivedWorkoutPresenter(context, view, repository);
  }
}
