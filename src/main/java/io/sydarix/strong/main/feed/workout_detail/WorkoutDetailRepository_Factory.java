/*
 * Dagger factory that builds a WorkoutDetailRepository from a RealmDB provider. get() delegates to
 * the static provideInstance, which asks the provider for a RealmDB on every call and wraps it in
 * a new repository, so nothing is cached here. newWorkoutDetailRepository builds one directly from
 * a database already in hand.
 */
package io.sydarix.strong.main.feed.workout_detail;

import dagger.internal.Factory;

import io.sydarix.strong.data.db.RealmDB;

import javax.inject.Provider;

public final class WorkoutDetailRepository_Factory implements Factory<WorkoutDetailRepository> {
  private final Provider<RealmDB> realmDBProvider;

  public WorkoutDetailRepository_Factory(Provider<RealmDB> realmDBProvider) {
    this.realmDBProvider = realmDBProvider;
  }

  @Override
  public WorkoutDetailRepository get() {
    return provideInstance(realmDBProvider);
  }

  public static WorkoutDetailRepository provideInstance(Provider<RealmDB> realmDBProvider) {
    return new WorkoutDetailRepository(realmDBProvider.get());
  }

  public static WorkoutDetailRepository_Factory create(Provider<RealmDB> realmDBProvider) {
    return new WorkoutDetailRepository_Factory(realmDBProvider);
  }

  public static WorkoutDetailRepository newWorkoutDetailRepository(RealmDB realmDB) {
    return new WorkoutDetailRepository(realmDB);
  }
}
