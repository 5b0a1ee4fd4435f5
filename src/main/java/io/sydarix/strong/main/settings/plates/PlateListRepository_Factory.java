/*
 * Builds PlateListRepository around a RealmDB taken from a provider. get goes through
 * provideInstance, so each call constructs a new repository and asks the provider again. create
 * wraps a provider, and newPlateListRepository wraps an existing RealmDB directly.
 */
package io.sydarix.strong.main.settings.plates;

import dagger.internal.Factory;

import io.sydarix.strong.data.db.RealmDB;

import javax.inject.Provider;

public final class PlateListRepository_Factory implements Factory<PlateListRepository> {
  private final Provider<RealmDB> realmDBProvider;

  public PlateListRepository_Factory(Provider<RealmDB> realmDBProvider) {
    this.realmDBProvider = realmDBProvider;
  }

  @Override
  public PlateListRepository get() {
    return provideInstance(realmDBProvider);
  }

  public static PlateListRepository provideInstance(Provider<RealmDB> realmDBProvider) {
    return new PlateListRepository(realmDBProvider.get());
  }

  public static PlateListRepository_Factory create(Provider<RealmDB> realmDBProvider) {
    return new PlateListRepository_Factory(realmDBProvider);
  }

  public static PlateListRepository newPlateListRepository(RealmDB realmDB) {
    return new PlateListRepository(realmDB);
  }
}
