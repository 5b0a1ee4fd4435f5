/*
 * Builds MeasurementsRepository instances through Dagger's Factory interface. get takes a Realm
 * and a RealmDB from the two stored providers on each call and passes them to provideInstance.
 * create wraps providers in a new factory, and newMeasurementsRepository builds from instances
 * that are already in hand.
 */
package io.sydarix.strong.main.measurements;

import dagger.internal.Factory;

import io.realm.Realm;
import io.sydarix.strong.data.db.RealmDB;

import javax.inject.Provider;

public final class MeasurementsRepository_Factory implements Factory<MeasurementsRepository> {
  private final Provider<Realm> realmProvider;

  private final Provider<RealmDB> realmDBProvider;

  public MeasurementsRepository_Factory(Provider<Realm> realmProvider,
      Provider<RealmDB> realmDBProvider) {
    this.realmProvider = realmProvider;
    this.realmDBProvider = realmDBProvider;
  }

  @Override
  public MeasurementsRepository get() {
    return provideInstance(realmProvider, realmDBProvider);
  }

  /**
   * Calls each provider's get once per repository, so whether instances are shared depends on the
   * providers' own scoping.
   */
  public static MeasurementsRepository provideInstance(Provider<Realm> realmProvider,
      Provider<RealmDB> realmDBProvider) {
    return new MeasurementsRepository(realmProvider.get(), realmDBProvider.get());
  }

  public static MeasurementsRepository_Factory create(Provider<Realm> realmProvider,
      Provider<RealmDB> realmDBProvider) {
    return new MeasurementsRepository_Factory(realmProvider, realmDBProvider);
  }

  public static MeasurementsRepository newMeasurementsRepository(Realm realm, RealmDB realmDB) {
    return new MeasurementsRepository(realm, realmDB);
  }
}
