/*
 * Supplies WorkoutPreviewRepository instances. get and provideInstance build each one around the
 * RealmDB the provider returns at that moment. create only wraps a provider, and
 * newWorkoutPreviewRepository takes a RealmDB directly.
 */
package io.sydarix.strong.main.routines.preview;

import dagger.internal.Factory;

import io.sydarix.strong.data.db.RealmDB;

import javax.inject.Provider;

public final class WorkoutPreviewRepository_Factory implements Factory<WorkoutPreviewRepository> {
  private final Provider<RealmDB> realmDBProvider;

  public WorkoutPreviewRepository_Factory(Provider<RealmDB> realmDBProvider) {
    this.realmDBProvider = realmDBProvider;
  }

  @Override
  public WorkoutPreviewRepository get() {
    return provideInstance(realmDBProvider);
  }

  public static WorkoutPreviewRepository provideInstance(Provider<RealmDB> realmDBProvider) {
    return new WorkoutPreviewRepository(realmDBProvider.get());
  }

  public static WorkoutPreviewRepository_Factory create(Provider<RealmDB> realmDBProvider) {
    return new WorkoutPreviewRepository_Factory(realmDBProvider);
  }

  public static WorkoutPreviewRepository newWorkoutPreviewRepository(RealmDB realmDB) {
    return new WorkoutPreviewRepository(realmDB);
  }
}
