/*
 * Dagger members injector for MeasurementsFragment. injectMembers takes one presenter from the
 * provider and passes it to injectPresenter, which writes the fragment's package-private presenter
 * field directly. injectPresenter can also be called on its own with a presenter already in hand.
 */
package io.sydarix.strong.main.measurements;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeasurementsFragment_MembersInjector implements MembersInjector<MeasurementsFragment> {
  private final Provider<MeasurementsContract.Presenter> presenterProvider;

  public MeasurementsFragment_MembersInjector(Provider<MeasurementsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeasurementsFragment> create(
      Provider<MeasurementsContract.Presenter> presenterProvider) {
    return new MeasurementsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MeasurementsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MeasurementsFragment instance, MeasurementsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
