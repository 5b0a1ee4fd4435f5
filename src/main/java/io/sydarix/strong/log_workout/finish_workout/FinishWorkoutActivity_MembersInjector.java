/*
 * Assigns the presenter field of FinishWorkoutActivity for Dagger. create wraps a Provider, and
 * each injectMembers call obtains a presenter from it and assigns it through the static
 * injectPresenter, which also lets a component assign a presenter it already holds. It writes the
 * package-private field directly, so it must stay in the activity's package.
 */
package io.sydarix.strong.log_workout.finish_workout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishWorkoutActivity_MembersInjector implements MembersInjector<FinishWorkoutActivity> {
  private final Provider<FinishWorkoutContract.Presenter> presenterProvider;

  public FinishWorkoutActivity_MembersInjector(
      Provider<FinishWorkoutContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FinishWorkoutActivity> create(
      Provider<FinishWorkoutContract.Presenter> presenterProvider) {
    return new FinishWorkoutActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FinishWorkoutActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FinishWorkoutActivity instance,
      FinishWorkoutContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
