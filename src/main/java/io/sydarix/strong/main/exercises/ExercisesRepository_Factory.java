/*
 * A Dagger factory for ExercisesRepository. get() asks the RealmDB provider for an instance and
 * builds a new repository on every call. newExercisesRepository takes a RealmDB the caller already
 * has.
 */
package io.sydarix.strong.main.exercises;

import dagger.internal.Factory;

import io.sydarix.strong.data.db.RealmDB;

import javax.inject.Provider;

public final class ExercisesRepository_Factory implements Factory<ExercisesRepository> {
  private final Provider<RealmDB> realmDBProvider;

  public ExercisesRepository_Factory(Provider<RealmDB> realmDBProvider) {
    this.realmDBProvider = realmDBProvider;
  }

  @Override
  public ExercisesRepository get() {
    return provideInstance(realmDBProvider);
  }

  public static ExercisesRepository provideInstance(Provider<RealmDB> realmDBProvider) {
    return new ExercisesRepository(realmDBProvider.get());
  }

  public static ExercisesRepository_Factory create(Provider<RealmDB> realmDBProvider) {
    return new ExercisesRepository_Factory(realmDBProvider);
  }

  public static ExercisesRepository newExercisesRepository(RealmDB realmDB) {
    return new ExercisesRepository(realmDB);
  }
}
