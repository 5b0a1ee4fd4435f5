/*
 * Builds WorkoutDetailPresenter instances for Dagger from three providers. get makes a new
 * presenter on every call and pulls the view, repository and sync helper from their providers at
 * that moment. create wraps the providers in a new factory, while newWorkoutDetailPresenter builds
 * a presenter straight from instances that are already available.
 */
package io.sydarix.strong.main.feed.workout_detail;

import dagger.internal.Factory;

import io.sydarix.strong.data.sync.SyncHelper;

import javax.inject.Provider;

public final class WorkoutDetailPresenter_Factory implements Factory<WorkoutDetailPresenter> {
  private final Provider<WorkoutDetailContract.View> viewProvider;

  private final Provider<WorkoutDetailContract.Repository> repositoryProvider;

  private final Provider<SyncHelper> syncHelperProvider;

  public WorkoutDetailPresenter_Factory(
      Provider<WorkoutDetailContract.View> viewProvider,
      Provider<WorkoutDetailContract.Repository> repositoryProvider,
      Provider<SyncHelper> syncHelperProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.syncHelperProvider = syncHelperProvider;
  }

  @Override
  public WorkoutDetailPresenter get() {
    // No instance is cached, so two get calls return two separate presenters, each with its own
    // workout field and subscription.
    return provideInstance(viewProvider, repositoryProvider, syncHelperProvider);
  }

  public static WorkoutDetailPresenter provideInstance(
      Provider<WorkoutDetailContract.View> viewProvider,
      Provider<WorkoutDetailContract.Repository> repositoryProvider,
      Provider<SyncHelper> syncHelperProvider) {
    return new WorkoutDetailPresenter(viewProvider.get(), repositoryProvider.get(), syncHelperProvider.get());
  }

  public static WorkoutDetailPresenter_Factory create(
      Provider<WorkoutDetailContract.View> viewProvider,
      Provider<WorkoutDetailContract.Repository> repositoryProvider,
      Provider<SyncHelper> syncHelperProvider) {
    return new WorkoutDetailPresenter_Factory(viewProvider, repositoryProvider, syncHelperProvider);
  }

  public static WorkoutDetailPresenter newWorkoutDetailPresenter(
      WorkoutDetailContract.View view,
      WorkoutDetailContract.Repository repository,
      SyncHelper syncHelper) {
    return new WorkoutDetailPresenter(view, repository, syncHelper);
  }
}
