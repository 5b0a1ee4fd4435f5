/*
 * Dagger factory for EditProfileRepository. Each get() resolves the RealmDB provider and returns a
 * new repository, and newEditProfileRepository builds one from a RealmDB that is already at hand.
 */
package io.sydarix.strong.main.settings.edit_profile;

import dagger.internal.Factory;

import io.sydarix.strong.data.db.RealmDB;

import javax.inject.Provider;

public final class EditProfileRepository_Factory implements Factory<EditProfileRepository> {
  private final Provider<RealmDB> realmDBProvider;

  public EditProfileRepository_Factory(Provider<RealmDB> realmDBProvider) {
    this.realmDBProvider = realmDBProvider;
  }

  @Override
  public EditProfileRepository get() {
    return provideInstance(realmDBProvider);
  }

  public static EditProfileRepository provideInstance(Provider<RealmDB> realmDBProvider) {
    return new EditProfileRepository(realmDBProvider.get());
  }

  public static EditProfileRepository_Factory create(Provider<RealmDB> realmDBProvider) {
    return new EditProfileRepository_Factory(realmDBProvider);
  }

  public static EditProfileRepository newEditProfileRepository(RealmDB realmDB) {
    return new EditProfileRepository(realmDB);
  }
}
