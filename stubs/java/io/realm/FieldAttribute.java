// Stand-in for Realm Java (io.realm, native, not served here): attributes of a schema field.
package io.realm;

public enum FieldAttribute {
    INDEXED
}
