/*
 * Builds ExerciseRecordsDetailPresenter instances from three providers: a Context, the screen's
 * View and its Repository. The instance method get delegates to the static provideInstance, which
 * pulls one value from each provider at call time. Each get therefore queries the providers again
 * and constructs a new presenter. create wraps the providers in a factory, and
 * newExerciseRecordsDetailPresenter builds a presenter from three values the caller already holds.
 */
package io.sydarix.strong.main.exercises.records_detail;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseRecordsDetailPresenter_Factory implements Factory<ExerciseRecordsDetailPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ExerciseRecordsDetailContract.View> viewProvider;

  private final Provider<ExerciseRecordsDetailContract.Repository> repositoryProvider;

  public ExerciseRecordsDetailPresenter_Factory(Provider<Context> contextProvider,
      Provider<ExerciseRecordsDetailContract.View> viewProvider,
      Provider<ExerciseRecordsDetailContract.Repository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExerciseRecordsDetailPresenter get() {
    return provideInstance(contextProvider, viewProvider, repositoryProvider);
  }

  public static ExerciseRecordsDetailPresenter provideInstance(
      Provider<Context> contextProvider,
      Provider<ExerciseRecordsDetailContract.View> viewProvider,
      Provider<ExerciseRecordsDetailContract.Repository> repositoryProvider) {
    // Values are fetched in constructor order: context, then view, then repository. Any change to
    // the presenter constructor's parameters has to be matched here and in
    // newExerciseRecordsDetailPresenter.
    return new ExerciseRecordsDetailPresenter(
        contextProvider.get(), viewProvider.get(), repositoryProvider.get());
  }

  public static ExerciseRecordsDetailPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<ExerciseRecordsDetailContract.View> viewProvider,
      Provider<ExerciseRecordsDetailContract.Repository> repositoryProvider) {
    return new ExerciseRecordsDetailPresenter_Factory(
        contextProvider, viewProvider, repositoryProvider);
  }

  public static ExerciseRecordsDetailPresenter newExerciseRecordsDetailPresenter(
      Context context, ExerciseRecordsDetailContract.View view,
      ExerciseRecordsDetailContract.Repository repository) {
    return new ExerciseRecordsDetailPresenter(context, view, repository);
  }
}
