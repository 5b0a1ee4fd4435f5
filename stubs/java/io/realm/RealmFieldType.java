// Stand-in for Realm Java (io.realm, native, not served here): the type of a schema property.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    DOUBLE,
    OBJECT
}
