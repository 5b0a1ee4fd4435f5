// Stand-in for Realm Java (io.realm, native, not served here): a Realm that names classes by string
// and hands out DynamicRealmObjects, as migrations use it.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }

    Class<? extends RealmModel> modelClass(String className) {
        Class<?> clazz = store.classNamed(className);
        if (clazz == null) {
            throw new IllegalArgumentException("Class does not exist in the store: " + className);
        }
        return (Class<? extends RealmModel>) clazz;
    }

    /** Wrapped objects of the class; a class with nothing stored yet has none. */
    List<DynamicRealmObject> objects(String className) {
        List<DynamicRealmObject> objects = new ArrayList<>();
        Class<?> clazz = store.classNamed(className);
        if (clazz != null) {
            for (Object object : store.snapshot(clazz)) {
                objects.add(new DynamicRealmObject(this, (RealmModel) object));
            }
        }
        return objects;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        checkIfValid();
        return new RealmQuery<>(this, () -> objects(className));
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        return new DynamicRealmObject(this, createObject(modelClass(className), primaryKeyValue, true));
    }

}
