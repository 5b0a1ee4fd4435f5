/*
 * Builds a schema class description from a class spec and its property specs, turning each spec
 * into a RealmPropertyImpl whose type object depends on storage type and collection kind. The
 * converted list and the primary key are computed once in the constructor and kept in final
 * fields. Equality, hashing and toString use only the two source inputs, since every other field
 * is derived from them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RealmClassImpl {
    public final ClassSpec cinteropClass;
    public final List cinteropProperties;
    public final String className;
    public final List properties;
    public final RealmPropertyImpl primaryKey;

    /**
     * Each spec's storage type ordinal picks a RealmValueType and its collection ordinal picks a
     * property type; an ordinal outside either mapping ends in TypeErrors.unknownValue.
     */
    public RealmClassImpl(ClassSpec classSpec, List list) {
        this.cinteropClass = classSpec;
        this.cinteropProperties = list;
        this.className = classSpec.name;
        List<PropertySpec> list2 = list;
        int j0 = kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10);
        ArrayList arrayList = new ArrayList(j0);
        for (PropertySpec propertySpec : list2) {
            propertySpec.getClass();
            CollectionType collectionType = propertySpec.collectionType;
            boolean nullable = propertySpec.nullable;
            PropertyType storageType = propertySpec.type;
            RealmValueType valueType;
            // Ordinals 8 and 9 both map to OBJECT, so two storage types share one value type here;
            // the mapping follows the declaration order of PropertyType, so reordering that enum
            // changes results.
            switch (storageType.ordinal()) {
                case 0:
                    valueType = RealmValueType.INT;
                    break;
                case 1:
                    valueType = RealmValueType.BOOL;
                    break;
                case 2:
                    valueType = RealmValueType.STRING;
                    break;
                case 3:
                    valueType = RealmValueType.BINARY;
                    break;
                case 4:
                    valueType = RealmValueType.ANY;
                    break;
                case 5:
                    valueType = RealmValueType.TIMESTAMP;
                    break;
                case 6:
                    valueType = RealmValueType.FLOAT;
                    break;
                case 7:
                    valueType = RealmValueType.DOUBLE;
                    break;
                case 8:
                    valueType = RealmValueType.OBJECT;
                    break;
                case 9:
                    valueType = RealmValueType.OBJECT;
                    break;
                case 10:
                    valueType = RealmValueType.DECIMAL128;
                    break;
                case 11:
                    valueType = RealmValueType.OBJECT_ID;
                    break;
                case 12:
                    valueType = RealmValueType.UUID;
                    break;
                default:
                    TypeErrors.unknownValue(storageType, "Unknown storage type: ");
                    throw null;
            }
            int ordinal = collectionType.ordinal();
            PropertyTypeBase propertyTypeBase;
            // Only ordinal 0 keeps the primary key, index and full-text index flags; list
            // properties keep the computed flag, and sets and maps keep just value type and
            // nullability.
            if (ordinal == 0) {
                propertyTypeBase = new PrimaryKeyProperty(valueType, propertySpec.nullable, propertySpec.primaryKey, propertySpec.indexed, propertySpec.fullTextIndexed);
            } else if (ordinal == 1) {
                propertyTypeBase = new ListProperty(valueType, nullable, propertySpec.computed);
            } else if (ordinal == 2) {
                propertyTypeBase = new SetProperty(valueType, nullable);
            } else if (ordinal == 3) {
                propertyTypeBase = new MapProperty(valueType, nullable);
            } else {
                TypeErrors.unknownValue(collectionType, "Unsupported type ");
                throw null;
            }
            RealmPropertyImpl realmProperty = new RealmPropertyImpl();
            realmProperty.a = propertySpec.name;
            realmProperty.b = propertyTypeBase;
            if (!(propertyTypeBase instanceof PrimaryKeyProperty) && !(propertyTypeBase instanceof ListProperty) && !(propertyTypeBase instanceof SetProperty) && !(propertyTypeBase instanceof MapProperty)) {
                WhenBranches.noMatch();
                throw null;
            }
            arrayList.add(realmProperty);
        }
        this.properties = arrayList;
        // The first property whose type is a PrimaryKeyProperty with its primaryKey flag set wins;
        // if none is flagged, primaryKey stays null. For example, specs [id flagged as key, name]
        // give id.
        Object found = null;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            PropertyTypeBase propertyTypeBase = ((RealmPropertyImpl) next).b;
            if ((propertyTypeBase instanceof PrimaryKeyProperty) && ((PrimaryKeyProperty) propertyTypeBase).primaryKey) {
                found = next;
                break;
            }
        }
        RealmPropertyImpl primaryKeyProperty = (RealmPropertyImpl) found;
        this.primaryKey = primaryKeyProperty;
    }

    /**
     * Embedded is checked before asymmetric, so a spec with both flags set counts as EMBEDDED;
     * neither flag gives STANDARD.
     */
    public final ObjectType getObjectType() {
        ClassSpec classSpec = this.cinteropClass;
        return classSpec.embedded ? ObjectType.EMBEDDED : classSpec.asymmetric ? ObjectType.ASYMMETRIC : ObjectType.STANDARD;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RealmClassImpl) {
            RealmClassImpl other = (RealmClassImpl) obj;
            if (this.cinteropClass.equals(other.cinteropClass) && this.cinteropProperties.equals(other.cinteropProperties)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two inputs as properties hash plus 31 times class hash, matching the fields
        // that equals compares.
        return this.cinteropProperties.hashCode() + (this.cinteropClass.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RealmClassImpl(cinteropClass=" + this.cinteropClass + ", cinteropProperties=" + this.cinteropProperties + ")";
    }
}
