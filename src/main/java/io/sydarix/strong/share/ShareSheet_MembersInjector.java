/*
 * Dagger members injector that sets ShareSheet's presenter field; injectMembers asks the provider
 * for a presenter on each call, and injectPresenter assigns a given one directly, so the field
 * must be reachable from this package.
 */
package io.sydarix.strong.share;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareSheet_MembersInjector implements MembersInjector<ShareSheet> {
  private final Provider<ShareSheetContract.Presenter> presenterProvider;

  public ShareSheet_MembersInjector(Provider<ShareSheetContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareSheet> create(
      Provider<ShareSheetContract.Presenter> presenterProvider) {
    return new ShareSheet_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareSheet instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ShareSheet instance, ShareSheetContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
