/*
 * Builds UpgradeRepository instances from RealmDB and SyncHelper providers. get forwards to
 * provideInstance, which pulls one value from each provider per call and passes them to the
 * repository constructor. create wraps the two providers, and newUpgradeRepository builds a
 * repository from objects already in hand.
 */
package io.sydarix.strong.main.store;

import dagger.internal.Factory;

import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.sync.SyncHelper;

import javax.inject.Provider;

public final class UpgradeRepository_Factory implements Factory<UpgradeRepository> {
  private final Provider<RealmDB> realmDBProvider;

  private final Provider<SyncHelper> syncHelperProvider;

  public UpgradeRepository_Factory(
      Provider<RealmDB> realmDBProvider, Provider<SyncHelper> syncHelperProvider) {
    this.realmDBProvider = realmDBProvider;
    this.syncHelperProvider = syncHelperProvider;
  }

  @Override
  public UpgradeRepository get() {
    return provideInstance(realmDBProvider, syncHelperProvider);
  }

  public static UpgradeRepository provideInstance(
      Provider<RealmDB> realmDBProvider, Provider<SyncHelper> syncHelperProvider) {
    // Whether repeated calls share one RealmDB or SyncHelper depends on the providers passed in,
    // not on this factory.
    return new UpgradeRepository(realmDBProvider.get(), syncHelperProvider.get());
  }

  public static UpgradeRepository_Factory create(
      Provider<RealmDB> realmDBProvider, Provider<SyncHelper> syncHelperProvider) {
    return new UpgradeRepository_Factory(realmDBProvider, syncHelperProvider);
  }

  public static UpgradeRepository newUpgradeRepository(RealmDB realmDB, SyncHelper syncHelper) {
    return new UpgradeRepository(realmDB, syncHelper);
  }
}
