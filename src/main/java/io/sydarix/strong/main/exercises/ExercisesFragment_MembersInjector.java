/*
 * Dagger member injector that sets the fragment's package-private presenter field. Every
 * injectMembers call takes a fresh value from the provider, so the provider's scope decides
 * whether instances are shared.
 */
package io.sydarix.strong.main.exercises;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExercisesFragment_MembersInjector implements MembersInjector<ExercisesFragment> {
  private final Provider<ExercisesContract.Presenter> presenterProvider;

  public ExercisesFragment_MembersInjector(Provider<ExercisesContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExercisesFragment> create(
      Provider<ExercisesContract.Presenter> presenterProvider) {
    return new ExercisesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExercisesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it can also be called directly; it only assigns the field and makes no null check.
   */
  public static void injectPresenter(ExercisesFragment instance,
      ExercisesContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
