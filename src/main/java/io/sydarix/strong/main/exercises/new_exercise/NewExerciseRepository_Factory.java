/*
 * Builds NewExerciseRepository instances for dependency injection from a Realm provider and a
 * RealmDB provider. get() asks both providers on each call and builds a new repository, with no
 * caching. The static methods build the same either from providers or from a Realm and RealmDB
 * passed in directly.
 */
package io.sydarix.strong.main.exercises.new_exercise;

import dagger.internal.Factory;

import io.realm.Realm;
import io.sydarix.strong.data.db.RealmDB;

import javax.inject.Provider;

public final class NewExerciseRepository_Factory implements Factory<NewExerciseRepository> {
  private final Provider<Realm> realmProvider;

  private final Provider<RealmDB> realmDBProvider;

  public NewExerciseRepository_Factory(Provider<Realm> realmProvider,
      Provider<RealmDB> realmDBProvider) {
    this.realmProvider = realmProvider;
    this.realmDBProvider = realmDBProvider;
  }

  @Override
  public NewExerciseRepository get() {
    return provideInstance(realmProvider, realmDBProvider);
  }

  public static NewExerciseRepository provideInstance(Provider<Realm> realmProvider,
      Provider<RealmDB> realmDBProvider) {
    return new NewExerciseRepository(realmProvider.get(), realmDBProvider.get());
  }

  public static NewExerciseRepository_Factory create(Provider<Realm> realmProvider,
      Provider<RealmDB> realmDBProvider) {
    return new NewExerciseRepository_Factory(realmProvider, realmDBProvider);
  }

  public static NewExerciseRepository newNewExerciseRepository(Realm realm, RealmDB realmDB) {
    return new NewExerciseRepository(realm, realmDB);
  }
}
