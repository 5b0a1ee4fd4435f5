/*
 * Wraps RemoteModule.provideSyncHelper as a Factory: get() pulls a Context from the stored
 * provider, passes it to the static provider method, and turns a null result into an exception.
 */
package io.sydarix.strong.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sydarix.strong.data.sync.SyncHelper;

import javax.inject.Provider;

public final class RemoteModule_ProvideSyncHelperFactory implements Factory<SyncHelper> {
  private final Provider<Context> contextProvider;

  public RemoteModule_ProvideSyncHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncHelper get() {
    // Nothing here caches, so every get() asks contextProvider again and yields a new SyncHelper.
    return provideInstance(contextProvider);
  }

  public static SyncHelper provideInstance(Provider<Context> contextProvider) {
    return proxyProvideSyncHelper(contextProvider.get());
  }

  public static RemoteModule_ProvideSyncHelperFactory create(Provider<Context> contextProvider) {
    return new RemoteModule_ProvideSyncHelperFactory(contextProvider);
  }

  public static SyncHelper proxyProvideSyncHelper(Context context) {
    // Throws NullPointerException with this message if the provider method ever returns null.
    return Preconditions.checkNotNull(
        RemoteModule.provideSyncHelper(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
