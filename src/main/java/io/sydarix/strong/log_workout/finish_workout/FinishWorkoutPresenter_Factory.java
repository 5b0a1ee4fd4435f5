/*
 * Builds FinishWorkoutPresenter instances for dependency injection. It holds one provider per
 * constructor argument and pulls a context, view and repository from them each time a presenter is
 * requested.
 */
package io.sydarix.strong.log_workout.finish_workout;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishWorkoutPresenter_Factory implements Factory<FinishWorkoutPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<FinishWorkoutContract.View> viewProvider;

  private final Provider<FinishWorkoutContract.Repository> repositoryProvider;

  public FinishWorkoutPresenter_Factory(Provider<Context> contextProvider,
      Provider<FinishWorkoutContract.View> viewProvider,
      Provider<FinishWorkoutContract.Repository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FinishWorkoutPresenter get() {
    // Each call constructs a new presenter and nothing is cached, so how instances are shared
    // depends on the providers passed in.
    return provideInstance(contextProvider, viewProvider, repositoryProvider);
  }

  public static FinishWorkoutPresenter provideInstance(Provider<Context> contextProvider,
      Provider<FinishWorkoutContract.View> viewProvider,
      Provider<FinishWorkoutContract.Repository> repositoryProvider) {
    // Providers are queried in constructor order: context, then view, then repository.
    return new FinishWorkoutPresenter(contextProvider.get(), viewProvider.get(), repositoryProvider.get());
  }

  public static FinishWorkoutPresenter_Factory create(Provider<Context> contextProvider,
      Provider<FinishWorkoutContract.View> viewProvider,
      Provider<FinishWorkoutContract.Repository> repositoryProvider) {
    return new FinishWorkoutPresenter_Factory(contextProvider, viewProvider, repositoryProvider);
  }

  public static FinishWorkoutPresenter newFinishWorkoutPresenter(Context context,
      FinishWorkoutContract.View view, FinishWorkoutContract.Repository repository) {
    // Skips the providers entirely for callers that already hold the three dependencies.
    return new FinishWorkoutPresenter(context, view, repository);
  }
}
