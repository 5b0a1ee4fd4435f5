/*
 * A Dagger factory that builds ExercisesPresenter. get() pulls a view and a repository from the
 * providers on every call and constructs a new presenter each time. create only wraps the
 * providers, and newExercisesPresenter builds a presenter from instances the caller already has.
 */
package io.sydarix.strong.main.exercises;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExercisesPresenter_Factory implements Factory<ExercisesPresenter> {
  private final Provider<ExercisesContract.View> viewProvider;

  private final Provider<ExercisesContract.Repository> repositoryProvider;

  public ExercisesPresenter_Factory(
      Provider<ExercisesContract.View> viewProvider,
      Provider<ExercisesContract.Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExercisesPresenter get() {
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static ExercisesPresenter provideInstance(
      Provider<ExercisesContract.View> viewProvider,
      Provider<ExercisesContract.Repository> repositoryProvider) {
    // Each call builds a separate presenter; nothing is cached here.
    return new ExercisesPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static ExercisesPresenter_Factory create(
      Provider<ExercisesContract.View> viewProvider,
      Provider<ExercisesContract.Repository> repositoryProvider) {
    return new ExercisesPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static ExercisesPresenter newExercisesPresenter(
      ExercisesContract.View view, ExercisesContract.Repository repository) {
    return new ExercisesPresenter(view, repository);
  }
}
