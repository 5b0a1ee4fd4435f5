// Stand-in for krdb's JNI layer (renamed Realm Kotlin, native, not served here): the same static
// entry points, backed by MemStore, an in-memory object store in plain Java. Entry points past
// the ones the app calls (schema, config, write transactions, object create/find/delete, element
// access) are here for the app's own missing realm layer to build on.
package io.github.xilinjia.krdb.internal.interop;

import io.github.xilinjia.krdb.internal.interop.MemStore.ClassDef;
import io.github.xilinjia.krdb.internal.interop.MemStore.Coll;
import io.github.xilinjia.krdb.internal.interop.MemStore.Db;
import io.github.xilinjia.krdb.internal.interop.MemStore.Obj;
import io.github.xilinjia.krdb.internal.interop.MemStore.Prop;
import io.github.xilinjia.krdb.internal.interop.MemStore.Query;
import io.github.xilinjia.krdb.internal.interop.MemStore.RealmH;
import io.github.xilinjia.krdb.internal.interop.MemStore.Results;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class realmcJNI {
    private realmcJNI() {}

    public static long RLM_INVALID_CLASS_KEY_get() { return 0xFFFFFFFFL; }

    public static long RLM_INVALID_PROPERTY_KEY_get() { return -1L; }

    // ------------------------------------------------------------------ structs

    public static long new_realm_value_t() {
        Val v = new Val();
        return MemStore.put(v);
    }

    public static long new_valueArray(int n) {
        Val[] a = new Val[Math.max(n, 1)];
        for (int i = 0; i < a.length; i++) a[i] = new Val();
        return MemStore.put(a);
    }

    public static void delete_valueArray(long ptr, realm_value_t self) { MemStore.remove(ptr); }

    public static long valueArray_getitem(long ptr, realm_value_t self, int index) {
        Val copy = new Val();
        copy.copyFrom(MemStore.get(ptr, Val[].class)[index]);
        return MemStore.put(copy);
    }

    public static int realm_value_t_type_get(long ptr, realm_value_t self) { return MemStore.val(ptr).type; }

    public static long realm_value_t_integer_get(long ptr, realm_value_t self) { return MemStore.val(ptr).integer; }

    public static boolean realm_value_t__boolean_get(long ptr, realm_value_t self) { return MemStore.val(ptr).bool; }

    public static String realm_value_t_string_get(long ptr, realm_value_t self) { return MemStore.val(ptr).string; }

    public static float realm_value_t_fnum_get(long ptr, realm_value_t self) { return MemStore.val(ptr).fnum; }

    public static double realm_value_t_dnum_get(long ptr, realm_value_t self) { return MemStore.val(ptr).dnum; }

    public static long new_realm_version_id_t() { return MemStore.put(new long[2]); }

    public static long realm_version_id_t_version_get(long ptr, realm_version_id_t self) { return MemStore.get(ptr, long[].class)[0]; }

    public static long new_indexRangeArray(int n) { return MemStore.put(new long[Math.max(n, 1)][2]); }

    public static void delete_indexRangeArray(long ptr, realm_index_range_t self) { MemStore.remove(ptr); }

    public static long new_collectionMoveArray(int n) { return MemStore.put(new long[Math.max(n, 1)][2]); }

    public static void delete_collectionMoveArray(long ptr, realm_collection_move_t self) { MemStore.remove(ptr); }

    public static String realm_class_info_t_name_get(long ptr, realm_class_info_t self) { return cd(ptr).name; }

    public static String realm_class_info_t_primary_key_get(long ptr, realm_class_info_t self) { return cd(ptr).primaryKey; }

    public static long realm_class_info_t_num_properties_get(long ptr, realm_class_info_t self) { return cd(ptr).numProperties; }

    public static long realm_class_info_t_num_computed_properties_get(long ptr, realm_class_info_t self) { return cd(ptr).numComputed; }

    public static long realm_class_info_t_key_get(long ptr, realm_class_info_t self) { return cd(ptr).key; }

    public static int realm_class_info_t_flags_get(long ptr, realm_class_info_t self) { return cd(ptr).flags; }

    private static ClassDef cd(long ptr) { return MemStore.get(ptr, ClassDef.class); }

    // ------------------------------------------------------------------ schema, config, open

    /** A schema from class infos and, per class, its property infos. */
    public static long realm_schema_new(realm_class_info_t[] classes, realm_property_info_t[][] properties) {
        MemStore.Schema schema = new MemStore.Schema();
        for (int i = 0; i < classes.length; i++) {
            ClassDef src = cd(classes[i].a), c = new ClassDef();
            c.name = src.name; c.primaryKey = src.primaryKey; c.flags = src.flags;
            for (realm_property_info_t p : properties[i]) {
                Prop pr = MemStore.get(p.a, Prop.class).copy();
                if (pr.publicName == null) pr.publicName = "";
                c.props.add(pr);
            }
            schema.classes.add(c);
        }
        return MemStore.put(schema);
    }

    public static long realm_config_new() { return MemStore.put(new MemStore.Config()); }

    public static void realm_config_set_path(long config, String path) { cfg(config).path = path; }

    public static void realm_config_set_schema(long config, long schema) { cfg(config).schema = MemStore.get(schema, MemStore.Schema.class); }

    public static void realm_config_set_schema_version(long config, long version) { cfg(config).schemaVersion = version; }

    public static void realm_config_set_migration_function(long config, MigrationCallback callback) { cfg(config).migration = callback; }

    public static void realm_config_set_data_initialization_function(long config, DataInitializationCallback callback) { cfg(config).initialization = callback; }

    private static MemStore.Config cfg(long p) { return MemStore.get(p, MemStore.Config.class); }

    /**
     * The scheduler is an empty placeholder object that nothing reads; Realm creates a real
     * scheduler here.
     */
    public static long realm_create_generic_scheduler() { return MemStore.put(new Object()); }

    /** Opens (or creates) the store at the config's path; created[0] tells whether it is new. */
    public static long realm_open(long config, boolean[] created) {
        MemStore.Config c = cfg(config);
        Db db;
        boolean isNew, migrate = false;
        synchronized (MemStore.LOCK) {
            db = MemStore.DBS.get(c.path);
            isNew = db == null;
            if (isNew) {
                db = new Db(c.path);
                MemStore.DBS.put(c.path, db);
            } else migrate = db.schemaVersion != c.schemaVersion;
            if (c.schema != null) applySchema(db, c.schema);
            db.schemaVersion = c.schemaVersion;
        }
        long realm = MemStore.put(new RealmH(db));
        if (created != null && created.length > 0) created[0] = isNew;
        // A migration runs whenever the stored schema version differs from the config's, even when
        // the config's version is lower; Realm refuses to open with a lower version.
        if (migrate && c.migration != null) {
            realm_begin_write(realm);
            // The old realm given to the migration is a clone on the same store, with the new
            // schema already applied, and the schema handle is 0; in Realm the old realm still
            // shows the old schema.
            c.migration.migrate(new LongPointerWrapper<>(realm_clone(realm)), new LongPointerWrapper<>(realm), new LongPointerWrapper<>(0L, false));
            realm_commit(realm);
        }
        if (isNew && c.initialization != null) {
            realm_begin_write(realm);
            c.initialization.invoke();
            realm_commit(realm);
        }
        return realm;
    }

    private static void applySchema(Db db, MemStore.Schema schema) {
        for (ClassDef want : schema.classes) {
            ClassDef have = db.cls(want.name);
            if (have == null) {
                have = new ClassDef();
                have.name = want.name;
                have.key = db.nextClassKey++;
                db.classes.add(have);
            }
            have.primaryKey = want.primaryKey;
            have.flags = want.flags;
            for (Prop p : want.props) {
                Prop old = have.prop(p.name);
                if (old == null) {
                    Prop np = p.copy();
                    np.key = db.nextPropKey++;
                    have.props.add(np);
                } else {
                    long key = old.key;
                    have.props.set(have.props.indexOf(old), p.copy());
                    have.prop(p.name).key = key;
                }
            }
            long computed = have.props.stream().filter(p -> p.type == 14).count();
            have.numComputed = computed;
            have.numProperties = have.props.size() - computed;
        }
    }

    static RealmH realm(long p) { return MemStore.get(p, RealmH.class); }

    public static long realm_clone(long ptr) {
        Object o = MemStore.get(ptr);
        if (o instanceof RealmH) return MemStore.put(new RealmH(((RealmH) o).db));
        return ptr;
    }

    public static boolean realm_close(long ptr) {
        // Only sets a flag: no call here checks it, so the handle keeps working after close,
        // unlike Realm, which rejects calls on a closed realm.
        realm(ptr).closed = true;
        return true;
    }

    public static boolean realm_is_closed(long ptr) { return realm(ptr).closed; }

    /** Frees a handle; objects and collections keep theirs, a notification token stops its listener. */
    public static void realm_release(long ptr) {
        // In Realm, release frees every kind of handle; here handles of objects and collections
        // stay in the store.
        Object o = MemStore.peek(ptr);
        if (o == null || o instanceof Obj || o instanceof Coll) return;
        MemStore.remove(ptr);
        if (o instanceof MemStore.Listener) {
            MemStore.Listener l = (MemStore.Listener) o;
            synchronized (MemStore.LOCK) { l.db.listeners.remove(l); }
        }
    }

    public static boolean realm_equals(long a, long b) {
        if (a == b) return true;
        Object x = MemStore.get(a), y = MemStore.get(b);
        if (x instanceof RealmH && y instanceof RealmH) return ((RealmH) x).db == ((RealmH) y).db;
        return x == y;
    }

    public static boolean realm_begin_read(long realm) {
        // Only checks that the handle is a realm and returns true; no read transaction is started.
        realm(realm);
        return true;
    }

    /** One writer at a time, as the real store: a write begun on another thread waits for this one's end. */
    public static boolean realm_begin_write(long realm) {
        // Unlike Realm, which fails when a write transaction is already open, the thread that
        // holds the write may begin it again without waiting.
        Db db = realm(realm).db;
        synchronized (db) {
            while (db.inWrite && db.writer != Thread.currentThread()) {
                try { db.wait(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); throw new IllegalStateException(e); }
            }
            db.inWrite = true;
            db.writer = Thread.currentThread();
        }
        return true;
    }

    public static boolean realm_is_writable(long realm) { Db db = realm(realm).db; return db.inWrite && db.writer == Thread.currentThread(); }

    private static void endWrite(Db db) {
        synchronized (db) { db.inWrite = false; db.writer = null; db.notifyAll(); }
    }

    /** Ends the write, shows its new objects to every thread, moves to the next version and tells the listeners. */
    public static boolean realm_commit(long realm) {
        Db db = realm(realm).db;
        for (Obj o : db.created) o.committed = true;
        db.created.clear();
        db.version++;
        db.mutations++;
        endWrite(db);
        MemStore.notifyCommit(db);
        return true;
    }

    /** Ends the write and drops its new objects; the store keeps no undo log, so what it set on older objects stays. */
    public static boolean realm_rollback(long realm) {
        Db db = realm(realm).db;
        // Realm's rollback discards every change of the transaction; here only the objects created
        // in it are deleted.
        for (Obj o : db.created) if (!o.deleted) realm_object_delete(MemStore.handleOf(o));
        db.created.clear();
        db.modified.clear();
        endWrite(db);
        return true;
    }

    public static boolean realm_refresh(long realm) {
        // Only checks the handle and returns true; Realm advances the realm to the latest version
        // here, while this store has one shared state that every handle sees at once.
        realm(realm);
        return true;
    }

    public static boolean realm_get_version_id(long realm, boolean[] found, long versionPtr, realm_version_id_t self) {
        long[] v = MemStore.get(versionPtr, long[].class);
        v[0] = realm(realm).db.version;
        found[0] = true;
        return true;
    }

    public static long realm_get_schema_version(long realm) { return realm(realm).db.schemaVersion; }

    public static long realm_get_num_classes(long realm) { return realm(realm).db.classes.size(); }

    public static boolean realm_get_class_keys(long realm, long[] out, long max, long[] count) {
        List<ClassDef> cs = realm(realm).db.classes;
        int n = (int) Math.min(max, cs.size());
        for (int i = 0; i < n && out != null; i++) out[i] = cs.get(i).key;
        if (count != null) count[0] = cs.size();
        return true;
    }

    public static boolean realm_get_class(long realm, long classKey, long infoPtr, realm_class_info_t self) {
        ClassDef c = realm(realm).db.cls(classKey), out = cd(infoPtr);
        out.name = c.name; out.primaryKey = c.primaryKey; out.numProperties = c.numProperties; out.numComputed = c.numComputed;
        out.key = c.key; out.flags = c.flags;
        return true;
    }

    public static boolean realm_find_class(long realm, String name, boolean[] found, long infoPtr, realm_class_info_t self) {
        ClassDef c = realm(realm).db.cls(name);
        found[0] = c != null;
        return c == null || realm_get_class(realm, c.key, infoPtr, self);
    }

    /** Copies the property at index into info; the class's properties are listed in key order. */
    public static boolean realm_get_property_at(long realm, long classKey, int index, long infoPtr, realm_property_info_t self) {
        Prop p = realm(realm).db.cls(classKey).props.get(index), out = MemStore.get(infoPtr, Prop.class);
        out.key = p.key; out.name = p.name; out.publicName = p.publicName; out.type = p.type; out.collectionType = p.collectionType;
        out.linkTarget = p.linkTarget; out.linkOrigin = p.linkOrigin; out.flags = p.flags;
        return true;
    }

    public static boolean realm_find_property(long realm, long classKey, String name, boolean[] found, long infoPtr, realm_property_info_t self) {
        ClassDef c = realm(realm).db.cls(classKey);
        Prop p = c.prop(name);
        found[0] = p != null;
        return p == null || realm_get_property_at(realm, classKey, c.props.indexOf(p), infoPtr, self);
    }

    // ------------------------------------------------------------------ objects

    public static long realm_object_create(long realm, long classKey) {
        Db db = realm(realm).db;
        ClassDef c = db.cls(classKey);
        Obj o = new Obj(c, c.nextObjKey++);
        for (Prop p : c.props) o.values.put(p.key, p.collectionType != 0 ? new Coll(o, p, p.collectionType) : MemStore.defaultOf(p));
        // Outside a write transaction the object is still created and counts as committed at once;
        // Realm allows creating objects only inside a write transaction.
        if (realm_is_writable(realm)) db.created.add(o); else o.committed = true;
        c.objects.put(o.key, o);
        db.touch(o, -1);
        return MemStore.handleOf(o);
    }

    public static long realm_object_create_with_primary_key(long realm, long classKey, long pkPtr, realm_value_t pk) {
        Db db = realm(realm).db;
        ClassDef c = db.cls(classKey);
        Object key = MemStore.fromVal(db, MemStore.val(pkPtr));
        if (findByPk(db, c, key) != null) throw new IllegalArgumentException("Attempting to create an object of type '" + c.name + "' with an existing primary key value '" + key + "'.");
        long h = realm_object_create(realm, classKey);
        Obj o = MemStore.get(h, Obj.class);
        o.values.put(c.prop(c.primaryKey).key, key);
        return h;
    }

    public static long realm_object_find_with_primary_key(long realm, long classKey, long pkPtr, realm_value_t pk, boolean[] found) {
        Db db = realm(realm).db;
        Obj o = findByPk(db, db.cls(classKey), MemStore.fromVal(db, MemStore.val(pkPtr)));
        if (found != null) found[0] = o != null;
        return o == null ? 0L : MemStore.handleOf(o);
    }

    private static Obj findByPk(Db db, ClassDef c, Object key) {
        Prop pk = c.primaryKey == null || c.primaryKey.isEmpty() ? null : c.prop(c.primaryKey);
        if (pk == null) return null;
        for (Obj o : c.objects.values()) if (MemStore.visible(db, o) && java.util.Objects.equals(o.values.get(pk.key), key)) return o;
        return null;
    }

    public static boolean realm_object_delete(long obj) {
        Obj o = MemStore.get(obj, Obj.class);
        Db db = dbOf(o);
        o.cls.objects.remove(o.key);
        o.deleted = true;
        // links to it become null, and it leaves every list, set and dictionary
        for (ClassDef c : db.classes) for (Obj x : c.objects.values()) for (Map.Entry<Long, Object> e : x.values.entrySet()) {
            if (e.getValue() == o) { e.setValue(null); db.touch(x, e.getKey()); }
            else if (e.getValue() instanceof Coll) {
                Coll coll = (Coll) e.getValue();
                if (coll.items.removeIf(i -> i == o) | coll.map.values().removeIf(i -> i == o)) db.touch(x, e.getKey());
            }
        }
        db.touch(o, -1);
        return true;
    }

    public static long realm_get_num_objects(long realm, long classKey) {
        Db db = realm(realm).db;
        return db.cls(classKey).objects.values().stream().filter(o -> MemStore.visible(db, o)).count();
    }

    public static long realm_get_object(long realm, long classKey, long objKey) {
        Obj o = realm(realm).db.cls(classKey).objects.get(objKey);
        if (o == null) throw new IllegalStateException("No object with key " + objKey + " in class " + classKey);
        return MemStore.handleOf(o);
    }

    public static long realm_object_get_key(long obj) { return MemStore.get(obj, Obj.class).key; }

    public static long realm_object_get_table(long obj) { return MemStore.get(obj, Obj.class).cls.key; }

    public static boolean realm_object_is_valid(long obj) {
        Object o = MemStore.get(obj);
        return o instanceof Obj && !((Obj) o).deleted;
    }

    /** Takes the object and the realm in either order. */
    public static boolean realm_object_resolve_in(long obj, long realm, long[] resolved) {
        Obj o = MemStore.get(MemStore.get(obj) instanceof Obj ? obj : realm, Obj.class);
        resolved[0] = o.deleted ? 0L : MemStore.handleOf(o);
        return true;
    }

    static Db dbOf(Obj o) {
        synchronized (MemStore.LOCK) {
            for (Db db : MemStore.DBS.values()) if (db.classes.contains(o.cls)) return db;
        }
        throw new IllegalStateException("Object of a closed store");
    }

    public static boolean realm_get_value(long obj, long propKey, long valuePtr, realm_value_t self) {
        Obj o = MemStore.get(obj, Obj.class);
        if (o.deleted) throw new IllegalStateException("Accessing invalidated object");
        o.cls.prop(propKey);
        MemStore.toVal(o.values.get(propKey), MemStore.val(valuePtr));
        return true;
    }

    public static boolean realm_set_value(long obj, long propKey, long valuePtr, realm_value_t self, boolean isDefault) {
        // There is no check that a write transaction is open, unlike Realm, where setting a value
        // outside one fails.
        Obj o = MemStore.get(obj, Obj.class);
        if (o.deleted) throw new IllegalStateException("Accessing invalidated object");
        o.cls.prop(propKey);
        Db db = dbOf(o);
        o.values.put(propKey, MemStore.fromVal(db, MemStore.val(valuePtr)));
        db.touch(o, propKey);
        return true;
    }

    /** Creates an embedded object of the property's target class and links it there. */
    public static long realm_set_embedded(long obj, long propKey) {
        Obj o = MemStore.get(obj, Obj.class);
        Db db = dbOf(o);
        ClassDef target = db.cls(o.cls.prop(propKey).linkTarget);
        long h = realm_object_create(realmOf(db), target.key);
        o.values.put(propKey, MemStore.get(h, Obj.class));
        db.touch(o, propKey);
        return h;
    }

    private static long realmOf(Db db) { return MemStore.put(new RealmH(db)); }

    public static long realm_get_backlinks(long obj, long sourceClassKey, long propKey) {
        Obj o = MemStore.get(obj, Obj.class);
        Db db = dbOf(o);
        ClassDef src = db.cls(sourceClassKey);
        Prop p = src.prop(propKey);
        return MemStore.put(new Results(new Query(db, src, () -> new ArrayList<Object>(MemStore.backlinks(db, src, p, o)))));
    }

    // ------------------------------------------------------------------ lists, sets, dictionaries

    private static Coll coll(long ptr) { return MemStore.get(ptr, Coll.class); }

    private static Coll collOf(long obj, long propKey, int kind, boolean reset) {
        Obj o = MemStore.get(obj, Obj.class);
        Object v = o.values.get(propKey);
        if (!(v instanceof Coll) || reset) {
            v = new Coll(o, o.cls.prop(propKey), kind);
            o.values.put(propKey, v);
            if (reset) dbOf(o).touch(o, propKey);
        }
        return (Coll) v;
    }

    public static long realm_get_list(long obj, long propKey) { return MemStore.handleOf(collOf(obj, propKey, 1, false)); }

    public static long realm_get_set(long obj, long propKey) { return MemStore.handleOf(collOf(obj, propKey, 2, false)); }

    public static long realm_get_dictionary(long obj, long propKey) { return MemStore.handleOf(collOf(obj, propKey, 4, false)); }

    /** A new, empty list in the property (a mixed property may hold a list). */
    public static long realm_set_list(long obj, long propKey) { return MemStore.handleOf(collOf(obj, propKey, 1, true)); }

    public static long realm_set_dictionary(long obj, long propKey) { return MemStore.handleOf(collOf(obj, propKey, 4, true)); }

    private static void changed(Coll c) { dbOf(c.owner).touch(c.owner, c.prop.key); }

    public static boolean realm_list_size(long list, long[] size) {
        size[0] = coll(list).items.size();
        return true;
    }

    public static boolean realm_list_get(long list, long index, long valuePtr, realm_value_t self) {
        MemStore.toVal(coll(list).items.get((int) index), MemStore.val(valuePtr));
        return true;
    }

    public static boolean realm_list_insert(long list, long index, long valuePtr, realm_value_t self) {
        Coll c = coll(list);
        c.items.add((int) index, MemStore.fromVal(dbOf(c.owner), MemStore.val(valuePtr)));
        changed(c);
        return true;
    }

    public static boolean realm_list_set(long list, long index, long valuePtr, realm_value_t self) {
        Coll c = coll(list);
        c.items.set((int) index, MemStore.fromVal(dbOf(c.owner), MemStore.val(valuePtr)));
        changed(c);
        return true;
    }

    /** Inserts a new object of the list's target class (embedded objects) and returns it. */
    public static long realm_list_insert_embedded(long list, long index) {
        Coll c = coll(list);
        Db db = dbOf(c.owner);
        long h = realm_object_create(realmOf(db), db.cls(c.prop.linkTarget).key);
        c.items.add((int) index, MemStore.get(h, Obj.class));
        changed(c);
        return h;
    }

    public static long realm_list_insert_list(long list, long index) {
        Coll c = coll(list), n = new Coll(c.owner, c.prop, 1);
        c.items.add((int) index, n);
        changed(c);
        return MemStore.handleOf(n);
    }

    public static long realm_list_insert_dictionary(long list, long index) {
        Coll c = coll(list), n = new Coll(c.owner, c.prop, 4);
        c.items.add((int) index, n);
        changed(c);
        return MemStore.handleOf(n);
    }

    public static boolean realm_list_erase(long list, long index) {
        Coll c = coll(list);
        c.items.remove((int) index);
        changed(c);
        return true;
    }

    public static boolean realm_list_clear(long list) {
        Coll c = coll(list);
        c.items.clear();
        changed(c);
        return true;
    }

    /** Clears the list and deletes the objects it held. */
    public static boolean realm_list_remove_all(long list) {
        Coll c = coll(list);
        for (Object o : new ArrayList<>(c.items)) if (o instanceof Obj) realm_object_delete(MemStore.handleOf((Obj) o));
        c.items.clear();
        changed(c);
        return true;
    }

    public static boolean realm_list_is_valid(long list) { return coll(list).valid(); }

    public static boolean realm_list_resolve_in(long list, long realm, long[] resolved) {
        Coll c = coll(list);
        // Returns the same handle when the collection is still valid; Realm returns a new
        // collection handle for the target realm.
        resolved[0] = c.valid() ? list : 0L;
        return true;
    }

    public static boolean realm_set_size(long set, long[] size) {
        size[0] = coll(set).items.size();
        return true;
    }

    public static boolean realm_set_get(long set, long index, long valuePtr, realm_value_t self) { return realm_list_get(set, index, valuePtr, self); }

    public static boolean realm_set_insert(long set, long valuePtr, realm_value_t self, long[] index, boolean[] inserted) {
        Coll c = coll(set);
        Object v = MemStore.fromVal(dbOf(c.owner), MemStore.val(valuePtr));
        int i = c.items.indexOf(v);
        boolean added = i < 0;
        if (added) { c.items.add(v); i = c.items.size() - 1; changed(c); }
        if (index != null) index[0] = i;
        if (inserted != null) inserted[0] = added;
        return true;
    }

    public static boolean realm_set_find(long set, long valuePtr, realm_value_t self, long[] index, boolean[] found) {
        Coll c = coll(set);
        int i = c.items.indexOf(MemStore.fromVal(dbOf(c.owner), MemStore.val(valuePtr)));
        if (index != null) index[0] = i;
        found[0] = i >= 0;
        return true;
    }

    public static boolean realm_set_erase(long set, long valuePtr, realm_value_t self, boolean[] erased) {
        Coll c = coll(set);
        erased[0] = c.items.remove(MemStore.fromVal(dbOf(c.owner), MemStore.val(valuePtr)));
        if (erased[0]) changed(c);
        return true;
    }

    public static boolean realm_set_clear(long set) { return realm_list_clear(set); }

    public static boolean realm_set_remove_all(long set) { return realm_list_remove_all(set); }

    public static boolean realm_set_is_valid(long set) { return coll(set).valid(); }

    public static boolean realm_set_resolve_in(long set, long realm, long[] resolved) { return realm_list_resolve_in(set, realm, resolved); }

    public static boolean realm_dictionary_size(long dict, long[] size) {
        size[0] = coll(dict).map.size();
        return true;
    }

    public static boolean realm_dictionary_get(long dict, int index, long keyPtr, realm_value_t key, long valuePtr, realm_value_t value) {
        Map.Entry<String, Object> e = new ArrayList<>(coll(dict).map.entrySet()).get(index);
        MemStore.toVal(e.getKey(), MemStore.val(keyPtr));
        MemStore.toVal(e.getValue(), MemStore.val(valuePtr));
        return true;
    }

    public static boolean realm_dictionary_find(long dict, long keyPtr, realm_value_t key, long valuePtr, realm_value_t value, boolean[] found) {
        Coll c = coll(dict);
        String k = MemStore.val(keyPtr).string;
        found[0] = c.map.containsKey(k);
        MemStore.toVal(c.map.get(k), MemStore.val(valuePtr));
        return true;
    }

    public static boolean realm_dictionary_insert(long dict, long keyPtr, realm_value_t key, long valuePtr, realm_value_t value, long[] index, boolean[] inserted) {
        Coll c = coll(dict);
        String k = MemStore.val(keyPtr).string;
        boolean added = !c.map.containsKey(k);
        c.map.put(k, MemStore.fromVal(dbOf(c.owner), MemStore.val(valuePtr)));
        changed(c);
        if (index != null) index[0] = new ArrayList<>(c.map.keySet()).indexOf(k);
        if (inserted != null) inserted[0] = added;
        return true;
    }

    public static boolean realm_dictionary_erase(long dict, long keyPtr, realm_value_t key, boolean[] erased) {
        Coll c = coll(dict);
        String k = MemStore.val(keyPtr).string;
        erased[0] = c.map.containsKey(k);
        c.map.remove(k);
        if (erased[0]) changed(c);
        return true;
    }

    public static boolean realm_dictionary_clear(long dict) {
        Coll c = coll(dict);
        c.map.clear();
        changed(c);
        return true;
    }

    // ------------------------------------------------------------------ queries and results

    private static List<List<Object>> args(Db db, long count, long argsPtr) {
        List<List<Object>> out = new ArrayList<>();
        if (count == 0) return out;
        realm_value_t[][] a = MemStore.get(argsPtr, realm_value_t[][].class);
        for (int i = 0; i < count; i++) {
            List<Object> vs = new ArrayList<>();
            for (realm_value_t v : a[i]) vs.add(MemStore.fromVal(db, MemStore.val(v.a)));
            out.add(vs);
        }
        return out;
    }

    private static long parse(Query q, String query, long count, long argsPtr) {
        QueryParser.parseInto(q, query, args(q.db, count, argsPtr));
        return MemStore.put(q);
    }

    public static long realm_query_parse(long realm, long classKey, String query, long count, long argsPtr, realm_query_arg_t args) {
        Db db = realm(realm).db;
        ClassDef c = db.cls(classKey);
        return parse(new Query(db, c, MemStore.allOf(c)), query, count, argsPtr);
    }

    public static long realm_query_parse_for_list(long list, String query, long count, long argsPtr, realm_query_arg_t args) {
        Coll c = coll(list);
        Db db = dbOf(c.owner);
        ClassDef target = c.prop.type == 12 ? db.cls(c.prop.linkTarget) : null;
        return parse(new Query(db, target, MemStore.itemsOf(c)), query, count, argsPtr);
    }

    public static long realm_query_parse_for_set(long set, String query, long count, long argsPtr, realm_query_arg_t args) {
        return realm_query_parse_for_list(set, query, count, argsPtr, args);
    }

    public static long realm_query_parse_for_results(long results, String query, long count, long argsPtr, realm_query_arg_t args) {
        Results r = MemStore.get(results, Results.class);
        Query base = r.query;
        return parse(new Query(base.db, base.cls, () -> new ArrayList<>(r.items())), query, count, argsPtr);
    }

    public static long realm_query_append_query(long query, String text, long count, long argsPtr, realm_query_arg_t args) {
        return parse(MemStore.get(query, Query.class).copy(), text, count, argsPtr);
    }

    public static long realm_query_find_all(long query) { return MemStore.put(new Results(MemStore.get(query, Query.class))); }

    public static long realm_results_get_query(long results) { return MemStore.put(MemStore.get(results, Results.class).query.copy()); }

    public static boolean realm_results_count(long results, long[] count) {
        count[0] = MemStore.get(results, Results.class).items().size();
        return true;
    }

    public static boolean realm_results_get(long results, long index, long valuePtr, realm_value_t self) {
        MemStore.toVal(MemStore.get(results, Results.class).items().get((int) index), MemStore.val(valuePtr));
        return true;
    }

    public static boolean realm_results_delete_all(long results) {
        for (Object o : new ArrayList<>(MemStore.get(results, Results.class).items())) {
            if (o instanceof Obj && !((Obj) o).deleted) realm_object_delete(MemStore.handleOf((Obj) o));
        }
        return true;
    }

    /**
     * The realm argument is ignored and the same results handle comes back; Realm returns new
     * results in the target realm.
     */
    public static long realm_results_resolve_in(long results, long realm) { return results; }

    // ------------------------------------------------------------------ notifications

    /** type: 0 object, 1 list, 2 set, 4 dictionary. The callback runs once now and after each commit that changes what it watches. */
    public static long register_notification_cb(long target, int type, long keyPaths, NotificationCallback callback) {
        // The key paths handle is ignored here, so every change to the target counts; Realm limits
        // notifications to the given key paths.
        Object t = MemStore.get(target);
        Db db = t instanceof Obj ? dbOf((Obj) t) : dbOf(((Coll) t).owner);
        return listen(db, t, callback);
    }

    public static long register_results_notification_cb(long results, long keyPaths, NotificationCallback callback) {
        Results r = MemStore.get(results, Results.class);
        return listen(r.query.db, r, callback);
    }

    private static long listen(Db db, Object target, NotificationCallback callback) {
        MemStore.Listener l = new MemStore.Listener(db, target, callback);
        synchronized (MemStore.LOCK) { db.listeners.add(l); }
        long token = MemStore.put(l);
        // The first callback runs on the registering thread before the token is returned; Realm
        // delivers notifications through the realm's scheduler.
        l.deliver(true);
        return token;
    }

    public static long realm_object_changes_get_num_modified_properties(long changes) {
        return MemStore.get(changes, MemStore.ObjChanges.class).modified.length;
    }

    public static long realm_object_changes_get_modified_properties(long changes, long[] out, long max) {
        long[] m = MemStore.get(changes, MemStore.ObjChanges.class).modified;
        int n = (int) Math.min(max, m.length);
        System.arraycopy(m, 0, out, 0, n);
        return n;
    }

    public static boolean realm_object_changes_is_deleted(long changes) { return MemStore.get(changes, MemStore.ObjChanges.class).deleted; }

    private static MemStore.CollChanges cc(long p) { return MemStore.get(p, MemStore.CollChanges.class); }

    public static void realm_collection_changes_get_num_changes(long changes, long[] deletions, long[] insertions, long[] modifications, long[] moves, boolean[] cleared, boolean[] deleted) {
        MemStore.CollChanges c = cc(changes);
        deletions[0] = c.deletions.length;
        insertions[0] = c.insertions.length;
        modifications[0] = c.modifications.length;
        // Moves are never reported here, so the count is always 0 and the move arrays of the calls
        // below are left untouched; Realm can report moves.
        moves[0] = 0;
        cleared[0] = c.cleared;
        if (deleted != null && deleted.length > 0) deleted[0] = c.deleted;
    }

    public static void realm_collection_changes_get_changes(long changes, long[] deletions, long deletionsSize, long[] insertions, long insertionsSize,
            long[] modifications, long modificationsSize, long[] modificationsAfter, long modificationsAfterSize,
            long movesPtr, realm_collection_move_t moves, long movesSize) {
        MemStore.CollChanges c = cc(changes);
        System.arraycopy(c.deletions, 0, deletions, 0, (int) Math.min(deletionsSize, c.deletions.length));
        System.arraycopy(c.insertions, 0, insertions, 0, (int) Math.min(insertionsSize, c.insertions.length));
        System.arraycopy(c.modifications, 0, modifications, 0, (int) Math.min(modificationsSize, c.modifications.length));
        System.arraycopy(c.modificationsAfter, 0, modificationsAfter, 0, (int) Math.min(modificationsAfterSize, c.modificationsAfter.length));
    }

    /** The one modification count sizes the ranges before and after. */
    public static void realm_collection_changes_get_num_ranges(long changes, long[] deletions, long[] insertions, long[] modifications, long[] moves) {
        MemStore.CollChanges c = cc(changes);
        deletions[0] = MemStore.rangesOf(c.deletions).length;
        insertions[0] = MemStore.rangesOf(c.insertions).length;
        modifications[0] = Math.max(MemStore.rangesOf(c.modifications).length, MemStore.rangesOf(c.modificationsAfter).length);
        // Move ranges are always 0 here, for the same reason.
        moves[0] = 0;
    }

    public static void realm_collection_changes_get_ranges(long changes, long deletionsPtr, realm_index_range_t deletions, long deletionsSize,
            long insertionsPtr, realm_index_range_t insertions, long insertionsSize,
            long modificationsPtr, realm_index_range_t modifications, long modificationsSize,
            long modificationsAfterPtr, realm_index_range_t modificationsAfter, long modificationsAfterSize,
            long movesPtr, realm_collection_move_t moves, long movesSize) {
        MemStore.CollChanges c = cc(changes);
        fill(deletionsPtr, c.deletions, deletionsSize);
        fill(insertionsPtr, c.insertions, insertionsSize);
        fill(modificationsPtr, c.modifications, modificationsSize);
        fill(modificationsAfterPtr, c.modificationsAfter, modificationsAfterSize);
    }

    private static void fill(long ptr, long[] indices, long size) {
        long[][] r = MemStore.rangesOf(indices), out = MemStore.get(ptr, long[][].class);
        for (int i = 0; i < Math.min(size, r.length); i++) out[i] = r[i].clone();
    }

    private static MemStore.DictChanges dc(long p) { return MemStore.get(p, MemStore.DictChanges.class); }

    public static void realm_dictionary_get_changes(long changes, long[] deletions, long[] insertions, long[] modifications, boolean[] deleted) {
        MemStore.DictChanges c = dc(changes);
        deletions[0] = c.deletions.size();
        insertions[0] = c.insertions.size();
        modifications[0] = c.modifications.size();
        if (deleted != null && deleted.length > 0) deleted[0] = c.deleted;
    }

    public static void realm_dictionary_get_changed_keys(long changes, long deletionsPtr, realm_value_t deletions, long[] deletionsCount,
            long insertionsPtr, realm_value_t insertions, long[] insertionsCount,
            long modificationsPtr, realm_value_t modifications, long[] modificationsCount, boolean[] cleared) {
        MemStore.DictChanges c = dc(changes);
        keys(deletionsPtr, c.deletions, deletionsCount);
        keys(insertionsPtr, c.insertions, insertionsCount);
        keys(modificationsPtr, c.modifications, modificationsCount);
        if (cleared != null && cleared.length > 0) cleared[0] = c.cleared;
    }

    private static void keys(long ptr, List<String> keys, long[] count) {
        if (!keys.isEmpty()) {
            Val[] out = MemStore.get(ptr, Val[].class);
            for (int i = 0; i < Math.min(out.length, keys.size()); i++) MemStore.toVal(keys.get(i), out[i]);
        }
        count[0] = keys.size();
    }
}
