/*
 * Serves RealmDB to the graph by calling AppModule.providesRealmDB on each get() and failing if
 * the result is null.
 */
package io.sydarix.strong.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sydarix.strong.data.db.RealmDB;

public final class AppModule_ProvidesRealmDBFactory implements Factory<RealmDB> {
  /**
   * The factory holds no state, so create() hands out this one shared object.
   */
  private static final AppModule_ProvidesRealmDBFactory INSTANCE = new AppModule_ProvidesRealmDBFactory();

  @Override
  public RealmDB get() {
    return provideInstance();
  }

  public static RealmDB provideInstance() {
    return proxyProvidesRealmDB();
  }

  public static AppModule_ProvidesRealmDBFactory create() {
    return INSTANCE;
  }

  public static RealmDB proxyProvidesRealmDB() {
    // A null from RealmDB.getInstance() surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(
        AppModule.providesRealmDB(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
