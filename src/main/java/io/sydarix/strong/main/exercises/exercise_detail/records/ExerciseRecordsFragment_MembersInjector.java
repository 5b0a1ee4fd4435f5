/*
 * Sets the fragment's presenter field from a Provider. The constructor and create only store the
 * provider, and injectMembers fetches from it on every call. injectPresenter writes the
 * package-private field directly, which requires this class to share the fragment's package.
 */
package io.sydarix.strong.main.exercises.exercise_detail.records;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseRecordsFragment_MembersInjector implements MembersInjector<ExerciseRecordsFragment> {
  private final Provider<ExerciseRecordsContract.Presenter> presenterProvider;

  public ExerciseRecordsFragment_MembersInjector(
      Provider<ExerciseRecordsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExerciseRecordsFragment> create(
      Provider<ExerciseRecordsContract.Presenter> presenterProvider) {
    return new ExerciseRecordsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExerciseRecordsFragment instance) {
    // The provider is queried at injection time rather than at construction, so each injection
    // gets whatever the provider supplies then.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExerciseRecordsFragment instance,
      ExerciseRecordsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
