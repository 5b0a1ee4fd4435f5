/*
 * Dagger Factory that builds a RoutinesRepository from a RealmDB provider. Each call to get builds
 * a new repository, and the static methods build the factory, or build the repository directly
 * from a RealmDB instance.
 */
package io.sydarix.strong.main.routines;

import dagger.internal.Factory;

import io.sydarix.strong.data.db.RealmDB;

import javax.inject.Provider;

public final class RoutinesRepository_Factory implements Factory<RoutinesRepository> {
  private final Provider<RealmDB> realmDBProvider;

  public RoutinesRepository_Factory(Provider<RealmDB> realmDBProvider) {
    this.realmDBProvider = realmDBProvider;
  }

  @Override
  public RoutinesRepository get() {
    return provideInstance(realmDBProvider);
  }

  public static RoutinesRepository provideInstance(Provider<RealmDB> realmDBProvider) {
    // The repository gets whatever RealmDB the provider returns at the moment of this call.
    return new RoutinesRepository(realmDBProvider.get());
  }

  public static RoutinesRepository_Factory create(Provider<RealmDB> realmDBProvider) {
    return new RoutinesRepository_Factory(realmDBProvider);
  }

  public static RoutinesRepository newRoutinesRepository(RealmDB realmDB) {
    return new RoutinesRepository(realmDB);
  }
}
