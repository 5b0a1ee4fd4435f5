/*
 * Dagger members injector for the exercise detail screen. create wraps a presenter provider. Each
 * injectMembers call takes a value from that provider and assigns it through the static
 * injectPresenter. Whether calls share one presenter depends on the provider's scope.
 */
package io.sydarix.strong.main.exercises.exercise_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the presenter field directly, which is why that field cannot be private.
 */
public final class ExerciseDetailActivity_MembersInjector implements MembersInjector<ExerciseDetailActivity> {
  private final Provider<ExerciseDetailContract.Presenter> presenterProvider;

  public ExerciseDetailActivity_MembersInjector(Provider<ExerciseDetailContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExerciseDetailActivity> create(
      Provider<ExerciseDetailContract.Presenter> presenterProvider) {
    return new ExerciseDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExerciseDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so any presenter can be assigned without a provider or an injector instance.
   */
  public static void injectPresenter(ExerciseDetailActivity instance,
      ExerciseDetailContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
