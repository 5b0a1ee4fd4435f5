/*
 * Supplies ExerciseRecordsDetailRepository instances backed by a RealmDB. get calls
 * provideInstance, which reads the RealmDB provider on every call and constructs a new repository.
 * create builds the factory around the provider, and newExerciseRecordsDetailRepository constructs
 * a repository from a RealmDB already in hand.
 */
package io.sydarix.strong.main.exercises.records_detail;

import dagger.internal.Factory;

import io.sydarix.strong.data.db.RealmDB;

import javax.inject.Provider;

public final class ExerciseRecordsDetailRepository_Factory implements Factory<ExerciseRecordsDetailRepository> {
  private final Provider<RealmDB> realmDBProvider;

  public ExerciseRecordsDetailRepository_Factory(Provider<RealmDB> realmDBProvider) {
    this.realmDBProvider = realmDBProvider;
  }

  @Override
  public ExerciseRecordsDetailRepository get() {
    return provideInstance(realmDBProvider);
  }

  public static ExerciseRecordsDetailRepository provideInstance(
      Provider<RealmDB> realmDBProvider) {
    return new ExerciseRecordsDetailRepository(realmDBProvider.get());
  }

  public static ExerciseRecordsDetailRepository_Factory create(
      Provider<RealmDB> realmDBProvider) {
    return new ExerciseRecordsDetailRepository_Factory(realmDBProvider);
  }

  public static ExerciseRecordsDetailRepository newExerciseRecordsDetailRepository(
      RealmDB realmDB) {
    return new ExerciseRecordsDetailRepository(realmDB);
  }
}
