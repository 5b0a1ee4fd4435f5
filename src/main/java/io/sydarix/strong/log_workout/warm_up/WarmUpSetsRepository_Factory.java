/*
 * Dagger factory for WarmUpSetsRepository. get pulls a RealmDB from the provider and wraps it in a
 * new repository on each call. The static helpers build a repository from a provider or from a
 * ready RealmDB.
 */
package io.sydarix.strong.log_workout.warm_up;

import dagger.internal.Factory;

import io.sydarix.strong.data.db.RealmDB;

import javax.inject.Provider;

public final class WarmUpSetsRepository_Factory implements Factory<WarmUpSetsRepository> {
  private final Provider<RealmDB> realmDBProvider;

  public WarmUpSetsRepository_Factory(Provider<RealmDB> realmDBProvider) {
    this.realmDBProvider = realmDBProvider;
  }

  @Override
  public WarmUpSetsRepository get() {
    return provideInstance(realmDBProvider);
  }

  public static WarmUpSetsRepository provideInstance(Provider<RealmDB> realmDBProvider) {
    return new WarmUpSetsRepository(realmDBProvider.get());
  }

  public static WarmUpSetsRepository_Factory create(Provider<RealmDB> realmDBProvider) {
    return new WarmUpSetsRepository_Factory(realmDBProvider);
  }

  /**
   * Builds a repository around a RealmDB the caller already holds.
   */
  public static WarmUpSetsRepository newWarmUpSetsRepository(RealmDB realmDB) {
    return new WarmUpSetsRepository(realmDB);
  }
}
