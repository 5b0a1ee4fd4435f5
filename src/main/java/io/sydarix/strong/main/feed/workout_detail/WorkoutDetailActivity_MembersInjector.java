/*
 * Sets the presenter on WorkoutDetailActivity's package-private field for Dagger, which is why it
 * sits in the same package. injectMembers asks the provider for a value on every call, and the
 * static injectPresenter sets the field directly from a ready instance.
 */
package io.sydarix.strong.main.feed.workout_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutDetailActivity_MembersInjector implements MembersInjector<WorkoutDetailActivity> {
  private final Provider<WorkoutDetailContract.Presenter> presenterProvider;

  public WorkoutDetailActivity_MembersInjector(
      Provider<WorkoutDetailContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkoutDetailActivity> create(
      Provider<WorkoutDetailContract.Presenter> presenterProvider) {
    return new WorkoutDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkoutDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WorkoutDetailActivity instance,
      WorkoutDetailContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
