/*
 * Serves Realm to the graph by calling AppModule.providesRealm on every get() and failing if the
 * result is null.
 */
package io.sydarix.strong.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class AppModule_ProvidesRealmFactory implements Factory<Realm> {
  /**
   * The factory is stateless, so create() always returns this single object.
   */
  private static final AppModule_ProvidesRealmFactory INSTANCE = new AppModule_ProvidesRealmFactory();

  @Override
  public Realm get() {
    return provideInstance();
  }

  public static Realm provideInstance() {
    return proxyProvidesRealm();
  }

  public static AppModule_ProvidesRealmFactory create() {
    return INSTANCE;
  }

  public static Realm proxyProvidesRealm() {
    // Each call reaches Realm.getDefaultInstance(); a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        AppModule.providesRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
