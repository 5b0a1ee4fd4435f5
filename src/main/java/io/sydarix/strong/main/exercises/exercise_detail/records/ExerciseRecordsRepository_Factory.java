/*
 * Dagger factory for ExerciseRecordsRepository. get() and provideInstance pull a RealmDB from the
 * provider on each call and build a new repository around it. create wraps a provider, and
 * newExerciseRecordsRepository builds from a RealmDB given directly.
 */
package io.sydarix.strong.main.exercises.exercise_detail.records;

import dagger.internal.Factory;

import io.sydarix.strong.data.db.RealmDB;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExerciseRecordsRepository_Factory implements Factory<ExerciseRecordsRepository> {
  private final Provider<RealmDB> realmDBProvider;

  public ExerciseRecordsRepository_Factory(Provider<RealmDB> realmDBProvider) {
    this.realmDBProvider = realmDBProvider;
  }

  @Override
  public ExerciseRecordsRepository get() {
    return provideInstance(realmDBProvider);
  }

  public static ExerciseRecordsRepository provideInstance(
      Provider<RealmDB> realmDBProvider) {
    return new ExerciseRecordsRepository(realmDBProvider.get());
  }

  public static ExerciseRecordsRepository_Factory create(
      Provider<RealmDB> realmDBProvider) {
    return new ExerciseRecordsRepository_Factory(realmDBProvider);
  }

  public static ExerciseRecordsRepository newExerciseRecordsRepository(RealmDB realmDB) {
    return new ExerciseRecordsRepository(realmDB);
  }
}
