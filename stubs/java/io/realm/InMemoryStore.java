// Stand-in for Realm Java (io.realm, native, not served here): the in-memory object store behind
// Realm and DynamicRealm. Model objects are kept as they are; fields are read by reflection.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class InMemoryStore {

    /**
     * Stores live for the whole process under their name and are never dropped, so their data
     * outlives every close but never reaches a file, unlike a Realm on disk.
     */
    private static final Map<String, InMemoryStore> STORES = new HashMap<>();
    /** Owner of each managed object; a deleted object maps to DELETED. */
    private static final Map<RealmModel, InMemoryStore> OWNERS = new IdentityHashMap<>();
    private static final InMemoryStore DELETED = new InMemoryStore("deleted");
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();
    /** Column names per class name, shared by ColumnInfo and Table so their indexes agree. */
    private static final Map<String, List<String>> COLUMNS = new HashMap<>();

    final String name;
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    private final Map<String, Class<?>> classesByName = new HashMap<>();
    final List<RealmResults<?>> watched = new CopyOnWriteArrayList<>();
    volatile long version;

    private InMemoryStore(String name) {
        this.name = name;
    }

    static synchronized InMemoryStore forName(String name) {
        InMemoryStore store = STORES.get(name);
        if (store == null) {
            store = new InMemoryStore(name);
            STORES.put(name, store);
        }
        return store;
    }

    // ---- objects -------------------------------------------------------------------------------

    public static Class<?> modelClass(Class<?> c) {
        while (c.getSuperclass() != null && c.getSuperclass() != RealmObject.class
                && c.getSuperclass() != Object.class && RealmModel.class.isAssignableFrom(c.getSuperclass())
                && RealmObjectProxy.class.isAssignableFrom(c)) {
            c = c.getSuperclass();
        }
        return c;
    }

    /**
     * The copy keeps insertion order, and deleting objects leaves the others in order; Realm
     * promises no order for results that are not sorted.
     */
    public synchronized <E> List<E> snapshot(Class<E> c) {
        List<RealmModel> table = tables.get(modelClass(c));
        return table == null ? new ArrayList<E>() : new ArrayList<E>((List<E>) table);
    }

    public synchronized RealmModel objectAt(Class<?> c, long index) {
        return tables.get(modelClass(c)).get((int) index);
    }

    public synchronized long indexOf(RealmModel object) {
        List<RealmModel> table = tables.get(modelClass(object.getClass()));
        for (int i = 0; table != null && i < table.size(); i++) {
            if (table.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    synchronized Class<?> classNamed(String simpleName) {
        return classesByName.get(simpleName);
    }

    /** Adds an object as it is, and gives each of its null RealmList fields an empty list. */
    public void add(RealmModel object, BaseRealm realm) {
        // Keeps the given instance itself rather than a copy, so later writes to that instance
        // change the stored data directly.
        Class<?> c = modelClass(object.getClass());
        for (Field f : fields(c).values()) {
            if (RealmList.class.isAssignableFrom(f.getType())) {
                RealmList<?> list = (RealmList<?>) get(object, f.getName());
                if (list == null) {
                    list = new RealmList<>();
                    set(object, f.getName(), list);
                }
                list.realm = realm;
            }
        }
        synchronized (this) {
            List<RealmModel> table = tables.get(c);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(c, table);
                classesByName.put(c.getSimpleName(), c);
            }
            table.add(object);
            version++;
        }
        synchronized (OWNERS) {
            OWNERS.put(object, this);
        }
    }

    /** Removes the objects, then drops them from every list and link that held them. */
    void delete(Collection<? extends RealmModel> objects) {
        if (objects.isEmpty()) {
            return;
        }
        Map<RealmModel, Boolean> gone = new IdentityHashMap<>();
        synchronized (OWNERS) {
            for (RealmModel wrapped : objects) {
                RealmModel o = (RealmModel) unwrap(wrapped);
                if (OWNERS.get(o) == this) {
                    OWNERS.put(o, DELETED);
                    gone.put(o, true);
                }
            }
        }
        List<RealmModel> remaining = new ArrayList<>();
        synchronized (this) {
            for (List<RealmModel> table : tables.values()) {
                table.removeIf(gone::containsKey);
                remaining.addAll(table);
            }
            version++;
        }
        for (RealmModel o : remaining) {
            for (Field f : fields(o.getClass()).values()) {
                Object v = get(o, f.getName());
                if (v instanceof RealmList) {
                    ((RealmList<?>) v).items.removeIf(gone::containsKey);
                } else if (v != null && gone.containsKey(v)) {
                    set(o, f.getName(), null);
                }
            }
        }
    }

    static Object unwrap(Object object) {
        return object instanceof DynamicRealmObject ? ((DynamicRealmObject) object).object : object;
    }

    public static InMemoryStore ownerOf(Object object) {
        synchronized (OWNERS) {
            InMemoryStore store = OWNERS.get(unwrap(object));
            return store == DELETED ? null : store;
        }
    }

    static boolean isDeleted(Object object) {
        synchronized (OWNERS) {
            return OWNERS.get(unwrap(object)) == DELETED;
        }
    }

    /** Finds the stored object of the class whose primary key equals the value. */
    RealmModel findByPrimaryKey(Class<?> c, Object value) {
        // A linear scan over a snapshot of the class, where Realm looks primary keys up through an
        // index.
        Field pk = primaryKey(c);
        if (pk == null) {
            return null;
        }
        for (Object o : snapshot(c)) {
            if (valueEquals(get(o, pk.getName()), value)) {
                return (RealmModel) o;
            }
        }
        return null;
    }

    /**
     * Makes every model reachable from a stored object a stored object too, as Realm does when a
     * plain object is set into a managed link or list. One with a taken primary key updates the
     * stored object instead and is relinked to it.
     */
    void adoptLinked(BaseRealm realm) {
        List<RealmModel> pending = new ArrayList<>();
        synchronized (this) {
            for (List<RealmModel> table : tables.values()) {
                pending.addAll(table);
            }
        }
        for (int i = 0; i < pending.size(); i++) {
            RealmModel o = pending.get(i);
            for (Field f : fields(o.getClass()).values()) {
                Object v = get(o, f.getName());
                if (v instanceof RealmModel && ownerOf(v) != this) {
                    set(o, f.getName(), adopt((RealmModel) v, realm, pending));
                } else if (v instanceof RealmList) {
                    RealmList<Object> list = (RealmList<Object>) v;
                    list.realm = realm;
                    for (int j = 0; j < list.items.size(); j++) {
                        Object e = list.items.get(j);
                        if (e instanceof RealmModel && ownerOf(e) != this) {
                            list.items.set(j, adopt((RealmModel) e, realm, pending));
                        }
                    }
                }
            }
        }
    }

    private RealmModel adopt(RealmModel o, BaseRealm realm, List<RealmModel> pending) {
        Field pk = primaryKey(o.getClass());
        RealmModel existing = pk == null ? null : findByPrimaryKey(o.getClass(), get(o, pk.getName()));
        if (existing != null) {
            for (Field f : fields(o.getClass()).values()) {
                set(existing, f.getName(), get(o, f.getName()));
            }
            pending.add(existing);
            return existing;
        }
        add(o, realm);
        pending.add(o);
        return o;
    }

    // ---- reflection ----------------------------------------------------------------------------

    /** The persisted fields of a model class: not static, not transient, not @Ignore. */
    public static Map<String, Field> fields(Class<?> c) {
        c = modelClass(c);
        Map<String, Field> fields = FIELDS.get(c);
        if (fields == null) {
            fields = new LinkedHashMap<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isAnnotationPresent(Ignore.class)
                            || f.isSynthetic() || fields.containsKey(f.getName())) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.put(f.getName(), f);
                }
            }
            FIELDS.put(c, fields);
        }
        return fields;
    }

    static Field field(Class<?> c, String name) {
        Field f = fields(c).get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + c.getSimpleName());
        }
        return f;
    }

    static Field primaryKey(Class<?> c) {
        for (Field f : fields(c).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static boolean hasField(Class<?> c, String name) {
        return fields(c).containsKey(name);
    }

    public static Object get(Object object, String name) {
        object = unwrap(object);
        try {
            // Reads by reflection only, with no check that the object is still stored or its Realm
            // still open, which Realm makes before every read.
            return field(object.getClass(), name).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a field, converting a number to the field's number type. */
    public static void set(Object object, String name, Object value) {
        // Only numbers are converted: a String given for a number or boolean field is passed on
        // and fails in Field.set, where Realm's DynamicRealmObject.set parses it.
        object = unwrap(object);
        value = unwrap(value);
        Field f = field(object.getClass(), name);
        Class<?> t = f.getType();
        if (value == null && t.isPrimitive()) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (t == int.class || t == Integer.class) {
                value = n.intValue();
            } else if (t == long.class || t == Long.class) {
                value = n.longValue();
            } else if (t == double.class || t == Double.class) {
                value = n.doubleValue();
            } else if (t == float.class || t == Float.class) {
                value = n.floatValue();
            } else if (t == short.class || t == Short.class) {
                value = n.shortValue();
            } else if (t == byte.class || t == Byte.class) {
                value = n.byteValue();
            } else if (t == Date.class) {
                value = new Date(n.longValue());
            }
        }
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object newInstance(Class<?> c) {
        try {
            Constructor<?> constructor = modelClass(c).getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + c.getName(), e);
        }
    }

    /**
     * The values at a field path such as "setGroup.exercise.objectId". A list on the way gives a
     * value per element; a null link on the way gives null.
     */
    static List<Object> values(Object object, String path) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            boolean last = i == names.length - 1;
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    next.add(null);
                    continue;
                }
                Object v = get(o, names[i]);
                if (v instanceof RealmList && !last) {
                    next.addAll(((RealmList<?>) v).items);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    static boolean valueEquals(Object a, Object b) {
        a = unwrap(a);
        b = unwrap(b);
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return a == null ? b == null : a.equals(b);
    }

    /** Orders numbers by value, dates by time, strings and booleans naturally, nulls first. */
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    static boolean isIntegral(Object n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
    }

    // ---- columns for the internal Table and ColumnInfo -----------------------------------------

    public static long columnIndex(String className, String columnName) {
        // Indexes are given per class name in the order first asked and are shared by every store,
        // not read from a table's schema.
        synchronized (COLUMNS) {
            List<String> names = COLUMNS.get(className);
            if (names == null) {
                names = new ArrayList<>();
                COLUMNS.put(className, names);
            }
            int index = names.indexOf(columnName);
            if (index < 0) {
                names.add(columnName);
                index = names.size() - 1;
            }
            return index;
        }
    }

    public static String columnName(String className, long columnIndex) {
        synchronized (COLUMNS) {
            return COLUMNS.get(className).get((int) columnIndex);
        }
    }
}
