/*
 * Builds ReceivedWorkoutRepository instances from Realm and RealmDB providers. get() resolves both
 * providers on every call and constructs a new repository each time. The static helpers build
 * either the factory or a repository directly.
 */
package io.sydarix.strong.share;

import dagger.internal.Factory;

import io.realm.Realm;
import io.sydarix.strong.data.db.RealmDB;

import javax.inject.Provider;

public final class ReceivedWorkoutRepository_Factory implements Factory<ReceivedWorkoutRepository> {
  private final Provider<Realm> realmProvider;

  private final Provider<RealmDB> realmDBProvider;

  public ReceivedWorkoutRepository_Factory(
      Provider<Realm> realmProvider, Provider<RealmDB> realmDBProvider) {
    this.realmProvider = realmProvider;
    this.realmDBProvider = realmDBProvider;
  }

  @Override
  public ReceivedWorkoutRepository get() {
    return provideInstance(realmProvider, realmDBProvider);
  }

  public static ReceivedWorkoutRepository provideInstance(
      Provider<Realm> realmProvider, Provider<RealmDB> realmDBProvider) {
    // The Realm provider is resolved before the RealmDB provider, following constructor order.
    return new ReceivedWorkoutRepository(realmProvider.get(), realmDBProvider.get());
  }

  public static ReceivedWorkoutRepository_Factory create(
      Provider<Realm> realmProvider, Provider<RealmDB> realmDBProvider) {
    return new ReceivedWorkoutRepository_Factory(realmProvider, realmDBProvider);
  }

  public static ReceivedWorkoutRepository newReceivedWorkoutRepository(Realm realm,
      RealmDB realmDB) {
    return new ReceivedWorkoutRepository(realm, realmDB);
  }
}
