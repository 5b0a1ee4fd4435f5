/*
 * Dagger factory that builds a DailyMacroActivityPresenter. It takes the view from a Provider, so
 * each get() call asks the provider for a view and returns a new presenter. Static helpers build a
 * factory or a presenter directly. The presenter's injected constructor is the one construction
 * path used in all cases.
 */
package io.sydarix.strong.main.profile.widgets.nutrition.dialogs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyMacroActivityPresenter_Factory implements Factory<DailyMacroActivityPresenter> {
  private final Provider<DailyMacroActivityContract.View> viewProvider;

  public DailyMacroActivityPresenter_Factory(Provider<DailyMacroActivityContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DailyMacroActivityPresenter get() {
    // A new presenter is returned on every call; nothing is cached.
    return provideInstance(viewProvider);
  }

  public static DailyMacroActivityPresenter provideInstance(Provider<DailyMacroActivityContract.View> viewProvider) {
    return new DailyMacroActivityPresenter(viewProvider.get());
  }

  public static DailyMacroActivityPresenter_Factory create(
      Provider<DailyMacroActivityContract.View> viewProvider) {
    return new DailyMacroActivityPresenter_Factory(viewProvider);
  }

  public static DailyMacroActivityPresenter newDailyMacroActivityPresenter(DailyMacroActivityContract.View view) {
    return new DailyMacroActivityPresenter(view);
  }
}
