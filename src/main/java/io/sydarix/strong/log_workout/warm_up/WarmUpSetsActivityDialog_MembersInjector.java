/*
 * Dagger members injector that fills WarmUpSetsActivityDialog's presenter field from a Provider.
 * injectMembers asks the provider for a presenter on each call. Because the field is
 * package-private, the static injectPresenter can assign it directly.
 */
package io.sydarix.strong.log_workout.warm_up;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarmUpSetsActivityDialog_MembersInjector implements MembersInjector<WarmUpSetsActivityDialog> {
  private final Provider<WarmUpSetsContract.Presenter> presenterProvider;

  public WarmUpSetsActivityDialog_MembersInjector(Provider<WarmUpSetsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WarmUpSetsActivityDialog> create(Provider<WarmUpSetsContract.Presenter> presenterProvider) {
    return new WarmUpSetsActivityDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WarmUpSetsActivityDialog instance) {
    // Whether each call gets a new presenter or a shared one depends on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WarmUpSetsActivityDialog instance,
      WarmUpSetsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
