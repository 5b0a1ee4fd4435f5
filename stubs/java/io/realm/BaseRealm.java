// Stand-in for Realm Java (io.realm, native, not served here): what Realm and DynamicRealm share —
// transactions on the in-memory store, copies in and out, and the proxies' object context.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one Realm's handle on a shared in-memory store that is looked up by file name. A write
 * transaction takes the store's lock and raises its version both when it begins and when it ends.
 * A commit adopts linked objects and then notifies the watched results. Copies in and out walk the
 * object graph with a cache, so each object is copied once even when links form a cycle.
 */
public abstract class BaseRealm implements Closeable {

    public static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    final RealmConfiguration configuration;
    final InMemoryStore store;
    final long threadId;
    private final RealmSchema schema;
    private final Map<Class<?>, Table> tables = new HashMap<>();
    private boolean inTransaction;
    boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = InMemoryStore.forName(configuration.getRealmFileName());
        this.threadId = Thread.currentThread().getId();
        this.schema = new RealmSchema(this);
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Checks only the closed flag and does not compare threadId. Realm, by contrast, also throws
     * when a non-frozen instance is used from any thread other than the one that opened it.
     */
    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- transactions ----------------------------------------------------------------------------

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Waits for any other thread's write transaction to end, as Realm's write lock does. */
    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        inTransaction = true;
        store.version++;
    }

    /** Stores what the new or changed objects link to, then tells the change listeners. */
    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changes cannot be committed if the Realm is not in a write transaction.");
        }
        try {
            store.adoptLinked(this);
        } finally {
            endTransaction();
        }
        for (RealmResults<?> results : store.watched) {
            results.onCommit();
        }
    }

    /** Ends the transaction; objects are changed in place, so nothing already done is undone. */
    void endTransaction() {
        if (inTransaction) {
            inTransaction = false;
            store.version++;
            store.writeLock.unlock();
        }
    }

    @Override
    public void close() {
        endTransaction();
        closed = true;
    }

    // ---- objects -------------------------------------------------------------------------------

    <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue, boolean hasKey) {
        checkIfValid();
        checkInTransaction();
        Field pk = InMemoryStore.primaryKey(clazz);
        if (pk != null && !hasKey) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        if (pk == null && hasKey) {
            throw new IllegalStateException("'" + clazz.getSimpleName() + "' has no primary key defined.");
        }
        if (hasKey && store.findByPrimaryKey(clazz, primaryKeyValue) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        E object = (E) InMemoryStore.newInstance(clazz);
        if (hasKey) {
            InMemoryStore.set(object, pk.getName(), primaryKeyValue);
        }
        store.add(object, this);
        return object;
    }

    /**
     * Copies a plain object and all it links to into the store. An object whose primary key is
     * taken throws, or with update set, has the stored object's fields overwritten instead.
     */
    <E extends RealmModel> E copyIn(E object, boolean update, Map<Object, Object> cache) {
        if (object == null || InMemoryStore.ownerOf(object) == store) {
            return object;
        }
        if (cache.containsKey(object)) {
            return (E) cache.get(object);
        }
        Class<?> clazz = InMemoryStore.modelClass(object.getClass());
        Field pk = InMemoryStore.primaryKey(clazz);
        E target = null;
        if (pk != null) {
            Object key = InMemoryStore.get(object, pk.getName());
            target = (E) store.findByPrimaryKey(clazz, key);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        boolean created = target == null;
        if (created) {
            target = (E) InMemoryStore.newInstance(clazz);
        }
        cache.put(object, target);
        for (Field f : InMemoryStore.fields(clazz).values()) {
            Object value = InMemoryStore.get(object, f.getName());
            if (value instanceof RealmModel) {
                value = copyIn((RealmModel) value, update, cache);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = created ? null : (RealmList<Object>) InMemoryStore.get(target, f.getName());
                if (list == null) {
                    list = new RealmList<>();
                }
                List<Object> elements = new ArrayList<Object>(((RealmList<?>) value).items);
                list.items.clear();
                for (Object element : elements) {
                    list.items.add(element instanceof RealmModel ? copyIn((RealmModel) element, update, cache) : element);
                }
                list.realm = this;
                value = list;
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            }
            InMemoryStore.set(target, f.getName(), value);
        }
        if (created) {
            store.add(target, this);
        }
        return target;
    }

    <E extends RealmModel> E copyIn(E object, boolean update) {
        checkIfValid();
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return copyIn(object, update, new IdentityHashMap<Object, Object>());
    }

    /** A plain copy of a stored object, following links up to maxDepth levels deep. */
    <E> E copyOut(E object, int depth, int maxDepth, Map<Object, Object> cache) {
        if (object == null) {
            return null;
        }
        if (cache.containsKey(object)) {
            return (E) cache.get(object);
        }
        E copy = (E) InMemoryStore.newInstance(object.getClass());
        cache.put(object, copy);
        for (Field f : InMemoryStore.fields(object.getClass()).values()) {
            Object value = InMemoryStore.get(object, f.getName());
            if (value instanceof RealmModel) {
                value = depth < maxDepth ? copyOut(value, depth + 1, maxDepth, cache) : null;
            } else if (value instanceof RealmList) {
                if (depth < maxDepth) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : ((RealmList<?>) value).items) {
                        list.items.add(element instanceof RealmModel ? copyOut(element, depth + 1, maxDepth, cache) : element);
                    }
                    value = list;
                } else {
                    value = null;
                }
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            }
            InMemoryStore.set(copy, f.getName(), value);
        }
        return copy;
    }

    void delete(Collection<? extends RealmModel> objects) {
        checkIfValid();
        checkInTransaction();
        store.delete(objects);
    }

    /**
     * Returns whatever the store holds at rowIndex and ignores acceptDefaultValue and
     * excludeFields. Realm, by contrast, passes both to the proxy it builds for that row.
     */
    public <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        return (E) store.objectAt(clazz, rowIndex);
    }

    Table table(Class<?> clazz) {
        clazz = InMemoryStore.modelClass(clazz);
        synchronized (tables) {
            Table table = tables.get(clazz);
            if (table == null) {
                table = new Table(this, store, clazz);
                tables.put(clazz, table);
            }
            return table;
        }
    }

    /** What a proxy reads while it is being built: its Realm, row and column indexes. */
    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }
}
