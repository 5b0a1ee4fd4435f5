/*
 * Supplies repositories for injection. get builds a new repository around whatever realmDBProvider
 * returns at that moment. create stores the provider without calling it, and
 * newExerciseChartsRepository wraps a given RealmDB directly.
 */
package io.sydarix.strong.main.exercises.exercise_detail.charts;

import dagger.internal.Factory;

import io.sydarix.strong.data.db.RealmDB;

import javax.inject.Provider;

public final class ExerciseChartsRepository_Factory implements Factory<ExerciseChartsRepository> {
  private final Provider<RealmDB> realmDBProvider;

  public ExerciseChartsRepository_Factory(Provider<RealmDB> realmDBProvider) {
    this.realmDBProvider = realmDBProvider;
  }

  @Override
  public ExerciseChartsRepository get() {
    return provideInstance(realmDBProvider);
  }

  public static ExerciseChartsRepository provideInstance(Provider<RealmDB> realmDBProvider) {
    return new ExerciseChartsRepository(realmDBProvider.get());
  }

  public static ExerciseChartsRepository_Factory create(Provider<RealmDB> realmDBProvider) {
    return new ExerciseChartsRepository_Factory(realmDBProvider);
  }

  public static ExerciseChartsRepository newExerciseChartsRepository(RealmDB realmDB) {
    return new ExerciseChartsRepository(realmDB);
  }
}
