/*
 * Supplies MainActivityRepository objects to Dagger, holding providers for the Context, SyncHelper
 * and RealmDB the repository needs. Each get call resolves all three providers at that moment and
 * passes them, in that order, to a new repository, so the factory caches nothing itself. create
 * builds the factory from providers, and newMainActivityRepository skips providers for callers
 * that already hold the three dependencies.
 */
package io.sydarix.strong;

import android.content.Context;

import dagger.internal.Factory;

import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.sync.SyncHelper;

import javax.inject.Provider;

public final class MainActivityRepository_Factory implements Factory<MainActivityRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Named helperProvider here but supplies the constructor's SyncHelper argument.
   */
  private final Provider<SyncHelper> helperProvider;

  private final Provider<RealmDB> realmDBProvider;

  public MainActivityRepository_Factory(Provider<Context> contextProvider,
      Provider<SyncHelper> helperProvider, Provider<RealmDB> realmDBProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.realmDBProvider = realmDBProvider;
  }

  @Override
  public MainActivityRepository get() {
    return provideInstance(contextProvider, helperProvider, realmDBProvider);
  }

  public static MainActivityRepository provideInstance(Provider<Context> contextProvider,
      Provider<SyncHelper> helperProvider, Provider<RealmDB> realmDBProvider) {
    return new MainActivityRepository(contextProvider.get(), helperProvider.get(),
        realmDBProvider.get());
  }

  public static MainActivityRepository_Factory create(Provider<Context> contextProvider,
      Provider<SyncHelper> helperProvider, Provider<RealmDB> realmDBProvider) {
    return new MainActivityRepository_Factory(contextProvider, helperProvider, realmDBProvider);
  }

  public static MainActivityRepository newMainActivityRepository(Context context,
      SyncHelper syncHelper, RealmDB realmDB) {
    return new MainActivityRepository(context, syncHelper, realmDB);
  }
}
