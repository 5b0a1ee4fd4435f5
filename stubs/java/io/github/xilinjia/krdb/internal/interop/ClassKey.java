// Stand-in for krdb (renamed Realm Kotlin, not served here): the key of a class of the schema.
package io.github.xilinjia.krdb.internal.interop;

public final class ClassKey {
    public final long key;

    public ClassKey(long key) { this.key = key; }
}
