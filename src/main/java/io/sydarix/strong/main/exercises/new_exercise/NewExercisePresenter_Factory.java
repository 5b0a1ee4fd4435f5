/*
 * Builds NewExercisePresenter instances for dependency injection from a view provider and a
 * repository provider. get() asks both providers for fresh values on each call and builds a new
 * presenter, with no caching. The static methods build the same thing either from providers or
 * from instances passed in directly.
 */
package io.sydarix.strong.main.exercises.new_exercise;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewExercisePresenter_Factory implements Factory<NewExercisePresenter> {
  private final Provider<NewExerciseContract.View> viewProvider;

  private final Provider<NewExerciseContract.Repository> repositoryProvider;

  public NewExercisePresenter_Factory(Provider<NewExerciseContract.View> viewProvider,
      Provider<NewExerciseContract.Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewExercisePresenter get() {
    // Each call yields a separate presenter; any sharing depends on what the providers return.
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static NewExercisePresenter provideInstance(Provider<NewExerciseContract.View> viewProvider,
      Provider<NewExerciseContract.Repository> repositoryProvider) {
    return new NewExercisePresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static NewExercisePresenter_Factory create(Provider<NewExerciseContract.View> viewProvider,
      Provider<NewExerciseContract.Repository> repositoryProvider) {
    return new NewExercisePresenter_Factory(viewProvider, repositoryProvider);
  }

  public static NewExercisePresenter newNewExercisePresenter(NewExerciseContract.View view,
      NewExerciseContract.Repository repository) {
    return new NewExercisePresenter(view, repository);
  }
}
