/*
 * Dagger factory for ExerciseRecordsPresenter. get() delegates to provideInstance, which pulls one
 * value from each provider on every call, so every get() builds a new presenter. create only wraps
 * the providers. newExerciseRecordsPresenter skips providers and builds directly from given
 * instances.
 */
package io.sydarix.strong.main.exercises.exercise_detail.records;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExerciseRecordsPresenter_Factory implements Factory<ExerciseRecordsPresenter> {
  private final Provider<ExerciseRecordsContract.View> viewProvider;

  private final Provider<ExerciseRecordsContract.Repository> repositoryProvider;

  public ExerciseRecordsPresenter_Factory(
      Provider<ExerciseRecordsContract.View> viewProvider,
      Provider<ExerciseRecordsContract.Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExerciseRecordsPresenter get() {
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static ExerciseRecordsPresenter provideInstance(
      Provider<ExerciseRecordsContract.View> viewProvider,
      Provider<ExerciseRecordsContract.Repository> repositoryProvider) {
    // The view provider is queried before the repository provider. The presenter constructor
    // immediately calls repository.getUser().
    return new ExerciseRecordsPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static ExerciseRecordsPresenter_Factory create(
      Provider<ExerciseRecordsContract.View> viewProvider,
      Provider<ExerciseRecordsContract.Repository> repositoryProvider) {
    return new ExerciseRecordsPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static ExerciseRecordsPresenter newExerciseRecordsPresenter(
      ExerciseRecordsContract.View view, ExerciseRecordsContract.Repository repository) {
    return new ExerciseRecordsPresenter(view, repository);
  }
}
