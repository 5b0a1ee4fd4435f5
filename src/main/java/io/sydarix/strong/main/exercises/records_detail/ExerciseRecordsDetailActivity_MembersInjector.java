/*
 * Sets the presenter field of an ExerciseRecordsDetailActivity. injectMembers fetches a new value
 * from the provider on every call and hands it to the static injectPresenter, which callers can
 * also use directly with a presenter they already hold.
 */
package io.sydarix.strong.main.exercises.records_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseRecordsDetailActivity_MembersInjector implements MembersInjector<ExerciseRecordsDetailActivity> {
  private final Provider<ExerciseRecordsDetailPresenter> presenterProvider;

  public ExerciseRecordsDetailActivity_MembersInjector(
      Provider<ExerciseRecordsDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExerciseRecordsDetailActivity> create(
      Provider<ExerciseRecordsDetailPresenter> presenterProvider) {
    return new ExerciseRecordsDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExerciseRecordsDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExerciseRecordsDetailActivity instance,
      ExerciseRecordsDetailPresenter presenter) {
    // Writes the field directly, so the activity's presenter field cannot be private and must stay
    // visible within this package.
    instance.presenter = presenter;
  }
}
