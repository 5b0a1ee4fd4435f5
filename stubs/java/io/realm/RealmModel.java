// Stand-in for Realm Java (io.realm, native, not served here): the marker of model classes.
package io.realm;

public interface RealmModel {
}
