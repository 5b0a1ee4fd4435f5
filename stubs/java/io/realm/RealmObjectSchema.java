// Stand-in for Realm Java (io.realm, native, not served here): the schema of one class. Stored
// objects keep the fields of their Java class, so changes here only record field names; transform
// runs on the stored objects.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class RealmObjectSchema {

    private final BaseRealm realm;
    private final String className;
    private final Class<?> clazz;
    private final Set<String> fieldNames = new LinkedHashSet<>();
    private String primaryKey;

    RealmObjectSchema(BaseRealm realm, String className, Class<?> clazz) {
        this.realm = realm;
        this.className = className;
        this.clazz = clazz;
        if (clazz != null) {
            fieldNames.addAll(InMemoryStore.fields(clazz).keySet());
            Field pk = InMemoryStore.primaryKey(clazz);
            primaryKey = pk == null ? null : pk.getName();
        }
    }

    private RealmObjectSchema addName(String fieldName) {
        if (!fieldNames.add(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        return this;
    }

    private void checkHas(String fieldName) {
        if (!fieldNames.contains(fieldName)) {
            throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }

    /**
     * The field type and attributes are ignored, so FieldAttribute.PRIMARY_KEY or INDEXED sets
     * nothing here, unlike Realm, where they make the field the primary key or index it.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return addName(fieldName);
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return addName(fieldName);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return addName(fieldName);
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return addName(fieldName);
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkHas(fieldName);
        fieldNames.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkHas(currentFieldName);
        addName(newFieldName);
        fieldNames.remove(currentFieldName);
        if (currentFieldName.equals(primaryKey)) {
            primaryKey = newFieldName;
        }
        return this;
    }

    public boolean hasField(String fieldName) {
        return fieldNames.contains(fieldName);
    }

    /**
     * Only checks that the field exists, unlike Realm, which also builds a search index on the
     * field.
     */
    public RealmObjectSchema addIndex(String fieldName) {
        checkHas(fieldName);
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkHas(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException("Field '" + primaryKey + "' has been already defined as primary key.");
        }
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        primaryKey = null;
        return this;
    }

    public boolean hasPrimaryKey() {
        return primaryKey != null;
    }

    public RealmObjectSchema transform(Function function) {
        if (clazz != null) {
            for (Object object : new ArrayList<>(realm.store.snapshot(clazz))) {
                function.apply(new DynamicRealmObject(realm, (RealmModel) object));
            }
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
