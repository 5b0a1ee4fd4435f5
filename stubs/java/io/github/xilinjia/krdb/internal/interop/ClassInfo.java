// Stand-in for krdb (renamed Realm Kotlin, not served here): a class of the schema as read back.
package io.github.xilinjia.krdb.internal.interop;

public final class ClassInfo {
    public final String name;
    public final String primaryKey;
    public final long propertyCount;
    public final long computedPropertyCount;
    public final long key;
    public final int flags;

    public ClassInfo(String name, String primaryKey, long propertyCount, long computedPropertyCount, long key, int flags) {
        this.name = name;
        this.primaryKey = primaryKey;
        this.propertyCount = propertyCount;
        this.computedPropertyCount = computedPropertyCount;
        this.key = key;
        this.flags = flags;
    }
}
