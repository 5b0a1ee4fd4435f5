/*
 * Value object pairing a storage kind with a nullability flag. Equality compares the storage kind
 * by reference and the flag by value.
 */
package unnamed;

public final class MapPropertyType implements PropertyTypeInfo {
    public final StorageKind storageType;
    public final boolean isNullable;

    public MapPropertyType(StorageKind storageType, boolean isNullable) {
        this.storageType = storageType;
        this.isNullable = isNullable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapPropertyType)) {
            return false;
        }
        MapPropertyType other = (MapPropertyType) obj;
        return this.storageType == other.storageType && this.isNullable == other.isNullable;
    }

    @Override
    public final int hashCode() {
        // Computed as storageType.hashCode() * 31 plus Boolean.hashCode, which is 1231 for true
        // and 1237 for false, so equal objects hash equally.
        return Boolean.hashCode(this.isNullable) + (this.storageType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MapPropertyType(storageType=" + this.storageType + ", isNullable=" + this.isNullable + ")";
    }
}
