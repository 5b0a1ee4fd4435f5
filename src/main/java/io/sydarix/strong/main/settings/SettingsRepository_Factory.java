/*
 * Builds SettingsRepository instances for Dagger from a RealmDB provider. get delegates to
 * provideInstance, create wraps the provider, and newSettingsRepository builds one around an
 * existing RealmDB.
 */
package io.sydarix.strong.main.settings;

import dagger.internal.Factory;

import io.sydarix.strong.data.db.RealmDB;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<RealmDB> realmProvider;

  public SettingsRepository_Factory(Provider<RealmDB> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public SettingsRepository get() {
    return provideInstance(realmProvider);
  }

  public static SettingsRepository provideInstance(Provider<RealmDB> realmProvider) {
    // Every call builds a new repository around the RealmDB the provider returns.
    return new SettingsRepository(realmProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<RealmDB> realmProvider) {
    return new SettingsRepository_Factory(realmProvider);
  }

  public static SettingsRepository newSettingsRepository(RealmDB realm) {
    return new SettingsRepository(realm);
  }
}
