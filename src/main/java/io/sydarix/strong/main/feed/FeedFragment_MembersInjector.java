/*
 * Fills FeedFragment's presenter field. injectMembers pulls a presenter from the provider on each
 * call and passes it to the static injectPresenter. That method assigns the package-visible field
 * directly, so the field cannot be made private.
 */
package io.sydarix.strong.main.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedContract.Presenter> presenterProvider;

  public FeedFragment_MembersInjector(Provider<FeedContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedFragment> create(
      Provider<FeedContract.Presenter> presenterProvider) {
    return new FeedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeedFragment instance, FeedContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
