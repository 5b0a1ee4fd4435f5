/*
 * Builds BarsRepository instances from a RealmDB provider. get and provideInstance take a RealmDB
 * from the provider on each call and wrap it in a new repository. newBarsRepository does the same
 * from a given RealmDB, and create only stores the provider.
 */
package io.sydarix.strong.main.settings.bars;

import dagger.internal.Factory;

import io.sydarix.strong.data.db.RealmDB;

import javax.inject.Provider;

public final class BarsRepository_Factory implements Factory<BarsRepository> {
  private final Provider<RealmDB> realmDBProvider;

  public BarsRepository_Factory(Provider<RealmDB> realmDBProvider) {
    this.realmDBProvider = realmDBProvider;
  }

  @Override
  public BarsRepository get() {
    return provideInstance(realmDBProvider);
  }

  public static BarsRepository provideInstance(Provider<RealmDB> realmDBProvider) {
    return new BarsRepository(realmDBProvider.get());
  }

  public static BarsRepository_Factory create(Provider<RealmDB> realmDBProvider) {
    return new BarsRepository_Factory(realmDBProvider);
  }

  public static BarsRepository newBarsRepository(RealmDB realmDB) {
    return new BarsRepository(realmDB);
  }
}
