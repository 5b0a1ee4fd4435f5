// Stand-in for Realm Java (io.realm, native, not served here): the schema of an in-memory store,
// which is the model classes themselves; RealmObjectSchema records the names a migration gives.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final BaseRealm realm;
    private final Map<String, RealmObjectSchema> schemas = new HashMap<>();
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    /** The schema of a class the store holds or that create() made, else null. */
    public synchronized RealmObjectSchema get(String className) {
        RealmObjectSchema schema = schemas.get(className);
        if (schema == null) {
            Class<?> clazz = realm.store.classNamed(className);
            if (clazz != null) {
                schema = new RealmObjectSchema(realm, className, clazz);
                schemas.put(className, schema);
            }
        }
        return schema;
    }

    public synchronized RealmObjectSchema create(String className) {
        if (get(className) != null) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(realm, className, null);
        schemas.put(className, schema);
        return schema;
    }

    /** The column indexes of a class, made by its generated proxy (io.realm.<Class>RealmProxy). */
    public synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        if (info == null) {
            try {
                Class<?> proxy = Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
                OsObjectSchemaInfo objectSchema = (OsObjectSchemaInfo) proxy.getMethod("getExpectedObjectSchemaInfo").invoke(null);
                Method create = proxy.getMethod("createColumnInfo", OsSchemaInfo.class);
                info = (ColumnInfo) create.invoke(null, new OsSchemaInfo(Collections.singletonList(objectSchema)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No proxy for " + clazz.getName(), e);
            }
            columnInfos.put(clazz, info);
        }
        return info;
    }
}
