/*
 * Builds ProfileRepository instances for Dagger from two providers, a Realm and a RealmDB. get()
 * and provideInstance() pull a value from each provider on every call, so whether repositories
 * share a Realm depends on those providers. newProfileRepository() takes ready instances and skips
 * the providers.
 */
package io.sydarix.strong.main.profile;

import dagger.internal.Factory;

import io.realm.Realm;
import io.sydarix.strong.data.db.RealmDB;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<Realm> realmProvider;

  private final Provider<RealmDB> realmDBProvider;

  public ProfileRepository_Factory(Provider<Realm> realmProvider, Provider<RealmDB> realmDBProvider) {
    this.realmProvider = realmProvider;
    this.realmDBProvider = realmDBProvider;
  }

  @Override
  public ProfileRepository get() {
    return provideInstance(realmProvider, realmDBProvider);
  }

  /**
   * Argument order matters: the Realm comes first and the RealmDB second, matching the
   * ProfileRepository constructor.
   */
  public static ProfileRepository provideInstance(Provider<Realm> realmProvider, Provider<RealmDB> realmDBProvider) {
    return new ProfileRepository(realmProvider.get(), realmDBProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<Realm> realmProvider, Provider<RealmDB> realmDBProvider) {
    return new ProfileRepository_Factory(realmProvider, realmDBProvider);
  }

  public static ProfileRepository newProfileRepository(Realm realm, RealmDB realmDB) {
    return new ProfileRepository(realm, realmDB);
  }
}
