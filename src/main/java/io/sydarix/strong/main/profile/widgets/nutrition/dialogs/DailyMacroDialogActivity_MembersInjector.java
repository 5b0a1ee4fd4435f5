/*
 * Dagger members injector for DailyMacroDialogActivity. It assigns the presenter field directly,
 * taking the value from a Provider at injection time. The field must therefore stay visible within
 * the package. Each injectMembers call asks the provider once and overwrites any earlier value.
 */
package io.sydarix.strong.main.profile.widgets.nutrition.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyMacroDialogActivity_MembersInjector implements MembersInjector<DailyMacroDialogActivity> {
  private final Provider<DailyMacroActivityContract.Presenter> presenterProvider;

  public DailyMacroDialogActivity_MembersInjector(
      Provider<DailyMacroActivityContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DailyMacroDialogActivity> create(
      Provider<DailyMacroActivityContract.Presenter> presenterProvider) {
    return new DailyMacroDialogActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DailyMacroDialogActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DailyMacroDialogActivity instance,
      DailyMacroActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
