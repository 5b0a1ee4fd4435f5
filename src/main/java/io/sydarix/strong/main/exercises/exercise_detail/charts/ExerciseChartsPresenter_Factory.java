/*
 * Builds presenters for injection. get and provideInstance read the view and repository providers
 * at call time and construct a new presenter on each call. newExerciseChartsPresenter takes ready
 * instances and skips the providers. create only stores the providers without calling them.
 */
package io.sydarix.strong.main.exercises.exercise_detail.charts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseChartsPresenter_Factory implements Factory<ExerciseChartsPresenter> {
  private final Provider<ExerciseChartsContract.View> viewProvider;

  private final Provider<ExerciseChartsContract.Repository> repositoryProvider;

  public ExerciseChartsPresenter_Factory(Provider<ExerciseChartsContract.View> viewProvider,
      Provider<ExerciseChartsContract.Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExerciseChartsPresenter get() {
    // Nothing is cached here, so each call yields another presenter.
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static ExerciseChartsPresenter provideInstance(Provider<ExerciseChartsContract.View> viewProvider,
      Provider<ExerciseChartsContract.Repository> repositoryProvider) {
    return new ExerciseChartsPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static ExerciseChartsPresenter_Factory create(
      Provider<ExerciseChartsContract.View> viewProvider,
      Provider<ExerciseChartsContract.Repository> repositoryProvider) {
    return new ExerciseChartsPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static ExerciseChartsPresenter newExerciseChartsPresenter(
      ExerciseChartsContract.View view, ExerciseChartsContract.Repository repository) {
    return new ExerciseChartsPresenter(view, repository);
  }
}
