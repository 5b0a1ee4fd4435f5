/*
 * Sets the activity's presenter field from a provider: create wraps the provider, and each
 * injectMembers call takes one presenter from it and passes it to injectPresenter, which writes
 * the field directly.
 */
package io.sydarix.strong.main.exercises.new_exercise;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewExerciseActivity_MembersInjector
    implements MembersInjector<NewExerciseActivity> {
  private final Provider<NewExerciseContract.Presenter> presenterProvider;

  public NewExerciseActivity_MembersInjector(
      Provider<NewExerciseContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewExerciseActivity> create(
      Provider<NewExerciseContract.Presenter> presenterProvider) {
    return new NewExerciseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewExerciseActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field from this package, which is why presenter in the activity is not private.
   */
  public static void injectPresenter(
      NewExerciseActivity instance, NewExerciseContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
