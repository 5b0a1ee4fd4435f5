/*
 * Builds FinishWorkoutRepository instances for dependency injection from providers of the Realm
 * instance, the RealmDB helper and the SyncHelper. It calls each provider once per new repository.
 */
package io.sydarix.strong.log_workout.finish_workout;

import dagger.internal.Factory;

import io.realm.Realm;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.sync.SyncHelper;

import javax.inject.Provider;

public final class FinishWorkoutRepository_Factory implements Factory<FinishWorkoutRepository> {
  private final Provider<Realm> realmProvider;

  private final Provider<RealmDB> realmDBProvider;

  private final Provider<SyncHelper> syncHelperProvider;

  public FinishWorkoutRepository_Factory(Provider<Realm> realmProvider,
      Provider<RealmDB> realmDBProvider, Provider<SyncHelper> syncHelperProvider) {
    this.realmProvider = realmProvider;
    this.realmDBProvider = realmDBProvider;
    this.syncHelperProvider = syncHelperProvider;
  }

  @Override
  public FinishWorkoutRepository get() {
    // Every get produces a separate repository, so each one has its own isSavingWorkout flag.
    return provideInstance(realmProvider, realmDBProvider, syncHelperProvider);
  }

  public static FinishWorkoutRepository provideInstance(Provider<Realm> realmProvider,
      Provider<RealmDB> realmDBProvider, Provider<SyncHelper> syncHelperProvider) {
    // Providers are read in argument order: Realm, RealmDB, then SyncHelper.
    return new FinishWorkoutRepository(realmProvider.get(), realmDBProvider.get(), syncHelperProvider.get());
  }

  public static FinishWorkoutRepository_Factory create(Provider<Realm> realmProvider,
      Provider<RealmDB> realmDBProvider, Provider<SyncHelper> syncHelperProvider) {
    return new FinishWorkoutRepository_Factory(realmProvider, realmDBProvider, syncHelperProvider);
  }

  public static FinishWorkoutRepository newFinishWorkoutRepository(Realm realm, RealmDB realmDB,
      SyncHelper syncHelper) {
    // Direct construction for callers that already hold the dependencies, bypassing the providers.
    return new FinishWorkoutRepository(realm, realmDB, syncHelper);
  }
}
