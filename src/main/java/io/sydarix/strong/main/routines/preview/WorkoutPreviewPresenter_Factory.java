/*
 * Builds WorkoutPreviewPresenter instances for injection. get and provideInstance take a fresh
 * value from both the view provider and the repository provider on every call.
 * newWorkoutPreviewPresenter builds from a view and repository already in hand, and create only
 * wraps the two providers.
 */
package io.sydarix.strong.main.routines.preview;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutPreviewPresenter_Factory implements Factory<WorkoutPreviewPresenter> {
  private final Provider<WorkoutPreviewContract.View> viewProvider;

  private final Provider<WorkoutPreviewContract.Repository> repositoryProvider;

  public WorkoutPreviewPresenter_Factory(Provider<WorkoutPreviewContract.View> viewProvider,
      Provider<WorkoutPreviewContract.Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WorkoutPreviewPresenter get() {
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static WorkoutPreviewPresenter provideInstance(Provider<WorkoutPreviewContract.View> viewProvider,
      Provider<WorkoutPreviewContract.Repository> repositoryProvider) {
    // The view and the repository are each taken from their provider once per presenter built.
    return new WorkoutPreviewPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static WorkoutPreviewPresenter_Factory create(Provider<WorkoutPreviewContract.View> viewProvider,
      Provider<WorkoutPreviewContract.Repository> repositoryProvider) {
    return new WorkoutPreviewPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static WorkoutPreviewPresenter newWorkoutPreviewPresenter(WorkoutPreviewContract.View view,
      WorkoutPreviewContract.Repository repository) {
    return new WorkoutPreviewPresenter(view, repository);
  }
}
