/*
 * Assigns the presenter field of a ReceivedWorkoutActivity. injectMembers takes one presenter from
 * the provider per call and passes it to injectPresenter, whose direct field write needs presenter
 * to stay non-private.
 */
package io.sydarix.strong.share;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceivedWorkoutActivity_MembersInjector
    implements MembersInjector<ReceivedWorkoutActivity> {
  private final Provider<ReceivedWorkoutContract.Presenter> presenterProvider;

  public ReceivedWorkoutActivity_MembersInjector(
      Provider<ReceivedWorkoutContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReceivedWorkoutActivity> create(
      Provider<ReceivedWorkoutContract.Presenter> presenterProvider) {
    return new ReceivedWorkoutActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReceivedWorkoutActivity instance) {
    // Calls get once per injection, so whether activities share a presenter depends only on the
    // provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ReceivedWorkoutActivity instance, ReceivedWorkoutContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
