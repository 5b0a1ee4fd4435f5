/*
 * Fills WorkoutPreviewActivity's presenter field from a Provider. injectMembers takes one
 * presenter from the provider on each call and assigns it through injectPresenter, which writes
 * the package-visible field directly.
 */
package io.sydarix.strong.main.routines.preview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutPreviewActivity_MembersInjector implements MembersInjector<WorkoutPreviewActivity> {
  /**
   * Queried once per injectMembers call. Whether each call yields a new presenter depends on how
   * the provider is bound.
   */
  private final Provider<WorkoutPreviewContract.Presenter> presenterProvider;

  public WorkoutPreviewActivity_MembersInjector(
      Provider<WorkoutPreviewContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkoutPreviewActivity> create(
      Provider<WorkoutPreviewContract.Presenter> presenterProvider) {
    return new WorkoutPreviewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkoutPreviewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects the passed presenter into the activity.
   */
  public static void injectPresenter(WorkoutPreviewActivity instance,
      WorkoutPreviewContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
