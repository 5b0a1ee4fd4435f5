/*
 * Supplies FeedRepository instances backed by a RealmDB. get and provideInstance read the provider
 * on every call and construct a new repository each time. create builds the factory from the
 * provider, and newFeedRepository takes a RealmDB the caller already holds.
 */
package io.sydarix.strong.main.feed;

import dagger.internal.Factory;

import io.sydarix.strong.data.db.RealmDB;

import javax.inject.Provider;

public final class FeedRepository_Factory implements Factory<FeedRepository> {
  private final Provider<RealmDB> realmDBProvider;

  public FeedRepository_Factory(Provider<RealmDB> realmDBProvider) {
    this.realmDBProvider = realmDBProvider;
  }

  @Override
  public FeedRepository get() {
    return provideInstance(realmDBProvider);
  }

  public static FeedRepository provideInstance(Provider<RealmDB> realmDBProvider) {
    return new FeedRepository(realmDBProvider.get());
  }

  public static FeedRepository_Factory create(Provider<RealmDB> realmDBProvider) {
    return new FeedRepository_Factory(realmDBProvider);
  }

  public static FeedRepository newFeedRepository(RealmDB realmDB) {
    return new FeedRepository(realmDB);
  }
}
