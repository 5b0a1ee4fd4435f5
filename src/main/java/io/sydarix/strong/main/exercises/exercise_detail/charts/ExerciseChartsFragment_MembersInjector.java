/*
 * Sets the fragment's presenter field from a provider. injectMembers asks the provider for a value
 * on each call, so whether fragments share a presenter depends on how the provider is scoped.
 */
package io.sydarix.strong.main.exercises.exercise_detail.charts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseChartsFragment_MembersInjector implements MembersInjector<ExerciseChartsFragment> {
  private final Provider<ExerciseChartsContract.Presenter> presenterProvider;

  public ExerciseChartsFragment_MembersInjector(Provider<ExerciseChartsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExerciseChartsFragment> create(
      Provider<ExerciseChartsContract.Presenter> presenterProvider) {
    return new ExerciseChartsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExerciseChartsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExerciseChartsFragment instance,
      ExerciseChartsContract.Presenter presenter) {
    // Direct field assignment works because presenter is package-private and this class shares its
    // package.
    instance.presenter = presenter;
  }
}
