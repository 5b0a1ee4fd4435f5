// Stand-in for krdb (renamed Realm Kotlin, not served here): a property of the schema as read back.
package io.github.xilinjia.krdb.internal.interop;

public final class PropertyInfo {
    public final String name;
    public final String publicName;
    public final int type;
    public final int collectionType;
    public final String linkTarget;
    public final String linkOriginPropertyName;
    public final long key;
    public final int flags;

    public PropertyInfo(String name, String publicName, int type, int collectionType, String linkTarget, String linkOriginPropertyName, long key, int flags) {
        this.name = name;
        this.publicName = publicName;
        this.type = type;
        this.collectionType = collectionType;
        this.linkTarget = linkTarget;
        this.linkOriginPropertyName = linkOriginPropertyName;
        this.key = key;
        this.flags = flags;
    }
}
