// Stand-in for Realm Java (io.realm, native, not served here): a schema migration.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
