/*
 * Property accessor for a tag object's name dictionary. Reading returns the managed dictionary.
 * Writing stores the map directly on the plain object while it has no object handle. Otherwise it
 * resolves the managed dictionary for the property and replaces its contents with the given map.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;
import io.sydarix.data.exercises.TagRealm;

import java.util.LinkedHashMap;

public final class NameDictionaryProperty extends PropertyReference {
  public static final NameDictionaryProperty INSTANCE = new NameDictionaryProperty(0, TagRealm.class, "_nameDictionary", "get_nameDictionary()Lio/github/xilinjia/krdb/types/RealmDictionary;");

  public NameDictionaryProperty(int flags, Class owner, String name, String signature) {
    super(flags, owner, name, signature);
  }

  @Override
  public Object get(Object obj) {
    TagRealm the = (TagRealm) obj;
    TagRealm.Companion companion = TagRealm.Companion;
    return the.getNameDictionaryManaged();
  }

  @Override
  public void set(Object obj, Object obj2) {
    TagRealm tagRealm = (TagRealm) obj;
    ExtendedMap value = (ExtendedMap) obj2;
    TagRealm.Companion companion = TagRealm.Companion;
    ObjectHandle objectHandle = tagRealm.realmObject;
    // With no object handle the object is not yet managed, so the plain field is set and nothing
    // reaches native storage.
    if (objectHandle == null) {
      tagRealm.nameDictionary = value;
      return;
    }
    // A fresh cache for each call, passed to putAll during the copy.
    LinkedHashMap cache = new LinkedHashMap<>();
    ReflectionBridge reflection = ServiceHolder.impl;
    KClass valueType = reflection.classOf(String.class);
    RealmClassInfo classInfo = RealmClassLookup.lookup(valueType);
    PropertyInfo property = objectHandle.metadata.getProperty("nameDictionary");
    DataKind kind;
    // The value type is String. With no class info for it, the kind is PRIMITIVE, unless the type
    // is the managed-object class, which maps to REALM_ANY.
    if (classInfo == null) {
        if (valueType.equals(reflection.classOf(ManagedObject.class)))
            kind = DataKind.REALM_ANY;
        else kind = DataKind.PRIMITIVE;
    } else {
        // When class info exists, the schema entry for the property key decides between a plain
        // object dictionary and an embedded object dictionary.
        ClassMetadata classMetadata = objectHandle.realm.getSchema().findByKey(property.key);
        classMetadata.getClass();
        kind = !classMetadata.isEmbedded ? DataKind.REALM_OBJECT : DataKind.EMBEDDED_OBJECT;
    }

    ManagedDictionary dictionary = RealmObjectFactory.dictionaryOf(objectHandle, property, valueType, kind, false);

    // Assigning the dictionary to itself is a no-op.
    if (value instanceof ManagedDictionary) {
        LongPointerWrapper pointer = dictionary.nativePointer;
        LongPointerWrapper other = ((ManagedDictionary) value).nativePointer;
        pointer.getClass();
        other.getClass();
        long ptr = pointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
        long otherPtr = other.getPtr$io_github_xilinjia_krdb_cinterop_release();
        int loaded = RealmInterop.loaded;
        // If both wrap the same native dictionary, clearing first would empty the source before
        // the copy, so the method returns and leaves the contents as they are.
        if (realmcJNI.realm_equals(ptr, otherPtr)) {
            return;
        }
    }
    // Replaces rather than merges: the clear drops any keys missing from the new map, then putAll
    // copies every entry with update policy ALL.
    dictionary.clear();
    dictionary.operator.putAll(value, UpdatePolicy.ALL, cache);
  }
}
