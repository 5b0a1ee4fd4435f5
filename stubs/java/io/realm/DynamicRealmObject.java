// Stand-in for Realm Java (io.realm, native, not served here): a stored object read and written by
// field name; links and lists of objects come back wrapped as DynamicRealmObjects.
package io.realm;

import java.util.AbstractList;
public class DynamicRealmObject extends RealmObject {

    final RealmModel object;
    private final BaseRealm realm;

    DynamicRealmObject(BaseRealm realm, RealmModel object) {
        this.realm = realm;
        this.object = object;
    }

    /**
     * Reads with no check that the Realm is open on this thread or that the object is still
     * stored, so a deleted object still gives its last values, where Realm throws
     * IllegalStateException.
     */
    public <E> E get(String fieldName) {
        Object value = InMemoryStore.get(object, fieldName);
        if (value instanceof RealmModel) {
            return (E) new DynamicRealmObject(realm, (RealmModel) value);
        }
        // An empty list of objects comes back as the stored RealmList itself, not wrapped as in
        // Realm, since only its first element shows what it holds.
        if (value instanceof RealmList && isObjectList((RealmList<?>) value)) {
            return (E) getList(fieldName);
        }
        return (E) value;
    }

    private static boolean isObjectList(RealmList<?> list) {
        return !list.items.isEmpty() && list.items.get(0) instanceof RealmModel;
    }

    public boolean isNull(String fieldName) {
        return InMemoryStore.get(object, fieldName) == null;
    }

    public String getString(String fieldName) {
        return (String) InMemoryStore.get(object, fieldName);
    }

    public int getInt(String fieldName) {
        return ((Number) InMemoryStore.get(object, fieldName)).intValue();
    }

    public boolean getBoolean(String fieldName) {
        return (Boolean) InMemoryStore.get(object, fieldName);
    }

    public DynamicRealmObject getObject(String fieldName) {
        Object value = InMemoryStore.get(object, fieldName);
        return value == null ? null : new DynamicRealmObject(realm, (RealmModel) value);
    }

    /** A live view of a list of objects: adding or removing here changes the stored list. */
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        RealmList<RealmModel> list = (RealmList<RealmModel>) InMemoryStore.get(object, fieldName);
        return new RealmList<>(new AbstractList<DynamicRealmObject>() {
            @Override
            public DynamicRealmObject get(int location) {
                return new DynamicRealmObject(realm, list.items.get(location));
            }

            @Override
            public int size() {
                return list.items.size();
            }

            @Override
            public DynamicRealmObject set(int location, DynamicRealmObject value) {
                return new DynamicRealmObject(realm, list.items.set(location, value.object));
            }

            @Override
            public void add(int location, DynamicRealmObject value) {
                list.items.add(location, value.object);
            }

            @Override
            public DynamicRealmObject remove(int location) {
                return new DynamicRealmObject(realm, list.items.remove(location));
            }
        }, realm);
    }

    public <E> RealmList<E> getList(String fieldName, Class<E> primitiveType) {
        return (RealmList<E>) InMemoryStore.get(object, fieldName);
    }

    public void set(String fieldName, Object value) {
        InMemoryStore.set(object, fieldName, value);
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        set(fieldName, value);
    }

    public void setObject(String fieldName, DynamicRealmObject value) {
        set(fieldName, value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DynamicRealmObject && ((DynamicRealmObject) other).object == object;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(object);
    }
}
