// Stand-in for Realm Java (io.realm, native, not served here): sort order of a query.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
