/*
 * Dagger factory for ShareSheetPresenter: get() pulls a Context and a View from the two providers
 * and builds a new presenter on every call, with no caching. create wraps the providers in a
 * factory, and newShareSheetPresenter builds a presenter straight from the given values without
 * touching any provider.
 */
package io.sydarix.strong.share;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareSheetPresenter_Factory implements Factory<ShareSheetPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ShareSheetContract.View> viewProvider;

  public ShareSheetPresenter_Factory(Provider<Context> contextProvider,
      Provider<ShareSheetContract.View> viewProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ShareSheetPresenter get() {
    return provideInstance(contextProvider, viewProvider);
  }

  public static ShareSheetPresenter provideInstance(Provider<Context> contextProvider,
      Provider<ShareSheetContract.View> viewProvider) {
    // Both providers are read at each construction, context first, then view.
    return new ShareSheetPresenter(contextProvider.get(), viewProvider.get());
  }

  public static ShareSheetPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ShareSheetContract.View> viewProvider) {
    return new ShareSheetPresenter_Factory(contextProvider, viewProvider);
  }

  public static ShareSheetPresenter newShareSheetPresenter(Context context,
      ShareSheetContract.View view) {
    return new ShareSheetPresenter(context, view);
  }
}
