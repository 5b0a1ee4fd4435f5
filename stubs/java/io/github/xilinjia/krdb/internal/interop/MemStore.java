// Stand-in for krdb (renamed Realm Kotlin, not served here): the in-memory object store behind
// realmcJNI. Every handle is a long key into one table; all handles of one path share the data.
package io.github.xilinjia.krdb.internal.interop;

import java.lang.ref.Cleaner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps every realm of the process in memory only, one Db per path in DBS, and nothing is ever
 * written to a file, unlike Realm, which keeps each realm in the file at its path. Objects,
 * collections, results and change sets are reached through long keys into the HANDLES map instead
 * of native pointers, so a handle that was released or cleaned up throws IllegalStateException on
 * its next use.
 */
final class MemStore {
    private MemStore() {}

    static final Object LOCK = new Object();
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();
    private static final Cleaner CLEANER = Cleaner.create();
    static final Map<String, Db> DBS = new HashMap<>();

    static long put(Object o) {
        long p = NEXT.getAndIncrement() << 4;
        HANDLES.put(p, o);
        return p;
    }

    static Object get(long p) {
        Object o = HANDLES.get(p);
        if (o == null) throw new IllegalStateException("Invalid or released handle: " + p);
        return o;
    }

    static <T> T get(long p, Class<T> c) {
        Object o = get(p);
        if (!c.isInstance(o)) throw new IllegalArgumentException("Handle " + p + " is a " + o.getClass().getSimpleName() + ", not a " + c.getSimpleName());
        return c.cast(o);
    }

    static Object peek(long p) {
        return HANDLES.get(p);
    }

    static Object remove(long p) {
        return HANDLES.remove(p);
    }

    static void freeWith(Object wrapper, long p) {
        CLEANER.register(wrapper, () -> HANDLES.remove(p));
    }

    static Val val(long p) {
        Object o = get(p);
        return o instanceof Val[] ? ((Val[]) o)[0] : (Val) o;
    }

    // ---------------------------------------------------------------- schema and data

    static final class Prop {
        long key;
        String name, publicName = "", linkTarget = "", linkOrigin = "";
        int type, collectionType, flags;

        Prop copy() {
            Prop p = new Prop();
            p.key = key; p.name = name; p.publicName = publicName; p.linkTarget = linkTarget; p.linkOrigin = linkOrigin;
            p.type = type; p.collectionType = collectionType; p.flags = flags;
            return p;
        }
    }

    static final class ClassDef {
        long key = -1;
        String name, primaryKey = "";
        long numProperties, numComputed;
        int flags;
        final List<Prop> props = new ArrayList<>();
        // objects of the class by object key (keys grow, so in insertion order); a reader on another thread iterates it while a write adds
        final java.util.concurrent.ConcurrentSkipListMap<Long, Obj> objects = new java.util.concurrent.ConcurrentSkipListMap<>();
        long nextObjKey;

        Prop prop(long key) {
            for (Prop p : props) if (p.key == key) return p;
            throw new IllegalArgumentException("No property with key " + key + " in class " + name);
        }

        Prop prop(String n) {
            for (Prop p : props) if (p.name.equals(n) || n.equals(p.publicName)) return p;
            return null;
        }
    }

    static final class Schema {
        final List<ClassDef> classes = new ArrayList<>();
    }

    static final class Config {
        String path = "default.realm";
        Schema schema;
        long schemaVersion;
        MigrationCallback migration;
        DataInitializationCallback initialization;
    }

    static final class Db {
        final String path;
        final List<ClassDef> classes = new ArrayList<>();
        long schemaVersion;
        long version = 1;
        volatile long mutations;
        long nextClassKey = 1, nextPropKey = 1;
        boolean inWrite;
        Thread writer;
        final Map<Obj, List<Long>> modified = new LinkedHashMap<>();
        final List<Obj> created = new ArrayList<>(); // by the open write, committed with it
        final List<Listener> listeners = new ArrayList<>();

        Db(String path) { this.path = path; }

        ClassDef cls(long key) {
            for (ClassDef c : classes) if (c.key == key) return c;
            throw new IllegalArgumentException("No class with key " + key);
        }

        ClassDef cls(String name) {
            for (ClassDef c : classes) if (c.name.equals(name)) return c;
            return null;
        }

        void touch(Obj o, long propKey) {
            mutations++;
            if (o == null) return;
            List<Long> keys = modified.computeIfAbsent(o, k -> new ArrayList<>());
            if (!keys.contains(propKey)) keys.add(propKey);
        }
    }

    static final class RealmH {
        final Db db;
        boolean closed;
        RealmH(Db db) { this.db = db; }
    }

    static final class Obj {
        final ClassDef cls;
        final long key;
        final Map<Long, Object> values = new HashMap<>();
        boolean deleted;
        long handle;
        // set when the write that created it commits; till then only that write's thread sees it
        volatile boolean committed;

        Obj(ClassDef cls, long key) { this.cls = cls; this.key = key; }
    }

    static final class Coll {
        final Obj owner;
        final Prop prop;
        final int kind; // 1 list, 2 set, 4 dictionary
        final List<Object> items = new ArrayList<>();
        final LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        long handle;

        Coll(Obj owner, Prop prop, int kind) { this.owner = owner; this.prop = prop; this.kind = kind; }

        boolean valid() { return !owner.deleted; }
    }

    /** A timestamp as stored. */
    static final class Ts implements Comparable<Ts> {
        final long s; final int n;
        Ts(long s, int n) { this.s = s; this.n = n; }
        public int compareTo(Ts o) { return s != o.s ? Long.compare(s, o.s) : Integer.compare(n, o.n); }
        public boolean equals(Object o) { return o instanceof Ts && compareTo((Ts) o) == 0; }
        public int hashCode() { return Long.hashCode(s) * 31 + n; }
    }

    /** Bytes compared by content (binary, object id, uuid). */
    static final class Bytes implements Comparable<Bytes> {
        final int type; final byte[] b;
        Bytes(int type, byte[] b) { this.type = type; this.b = b; }
        public int compareTo(Bytes o) { return Arrays.compare(b, o.b); }
        public boolean equals(Object o) { return o instanceof Bytes && Arrays.equals(b, ((Bytes) o).b); }
        public int hashCode() { return Arrays.hashCode(b); }
    }

    static final class Dec {
        final long low, high;
        Dec(long low, long high) { this.low = low; this.high = high; }
        public boolean equals(Object o) { return o instanceof Dec && ((Dec) o).low == low && ((Dec) o).high == high; }
        public int hashCode() { return Long.hashCode(low) * 31 + Long.hashCode(high); }
    }

    static Object fromVal(Db db, Val v) {
        switch (v.type) {
            case Val.NULL: return null;
            case Val.INT: return v.integer;
            case Val.BOOL: return v.bool;
            case Val.STRING: return v.string;
            case Val.BINARY: case Val.OBJECT_ID: case Val.UUID: return new Bytes(v.type, v.bytes);
            case Val.TIMESTAMP: return new Ts(v.seconds, v.nanos);
            case Val.FLOAT: return v.fnum;
            case Val.DOUBLE: return v.dnum;
            case Val.DECIMAL128: return new Dec(v.low, v.high);
            case Val.LINK: {
                Obj o = db.cls(v.linkTable).objects.get(v.linkKey);
                if (o == null) throw new IllegalArgumentException("No object " + v.linkKey + " in class " + v.linkTable);
                return o;
            }
            default: throw new IllegalArgumentException("Unsupported value type " + v.type);
        }
    }

    static void toVal(Object o, Val v) {
        Val z = new Val();
        v.copyFrom(z);
        if (o == null) v.type = Val.NULL;
        else if (o instanceof Long) { v.type = Val.INT; v.integer = (Long) o; }
        else if (o instanceof Boolean) { v.type = Val.BOOL; v.bool = (Boolean) o; }
        else if (o instanceof String) { v.type = Val.STRING; v.string = (String) o; }
        else if (o instanceof Bytes) { v.type = ((Bytes) o).type; v.bytes = ((Bytes) o).b; }
        else if (o instanceof Ts) { v.type = Val.TIMESTAMP; v.seconds = ((Ts) o).s; v.nanos = ((Ts) o).n; }
        else if (o instanceof Float) { v.type = Val.FLOAT; v.fnum = (Float) o; }
        else if (o instanceof Double) { v.type = Val.DOUBLE; v.dnum = (Double) o; }
        else if (o instanceof Dec) { v.type = Val.DECIMAL128; v.low = ((Dec) o).low; v.high = ((Dec) o).high; }
        else if (o instanceof Obj) { v.type = Val.LINK; v.linkTable = ((Obj) o).cls.key; v.linkKey = ((Obj) o).key; }
        else if (o instanceof Coll) v.type = ((Coll) o).kind == 4 ? Val.DICTIONARY : Val.LIST;
        else throw new IllegalArgumentException("Unsupported stored value " + o.getClass());
    }

    /** Whether the current thread sees o: a write's new objects only its own thread, until it commits. */
    static boolean visible(Db db, Obj o) { return o.committed || db.writer == Thread.currentThread(); }

    /** The value a new object's property holds until set: its type's zero when it is not nullable, as in the real store. */
    static Object defaultOf(Prop p) {
        if ((p.flags & 1) != 0) return null;
        switch (p.type) {
            case 0: return 0L;
            case 1: return false;
            case 2: return "";
            case 4: return new Bytes(Val.BINARY, new byte[0]);
            case 8: return new Ts(0, 0);
            case 9: return 0f;
            case 10: return 0d;
            case 11: return new Dec(0, 0x3040000000000000L);
            case 15: return new Bytes(Val.OBJECT_ID, new byte[12]);
            case 17: return new Bytes(Val.UUID, new byte[16]);
            default: return null;
        }
    }

    static long handleOf(Obj o) {
        if (o.handle == 0) o.handle = put(o);
        return o.handle;
    }

    static long handleOf(Coll c) {
        if (c.handle == 0) c.handle = put(c);
        return c.handle;
    }

    // ---------------------------------------------------------------- queries and results

    interface Source {
        List<Object> items();
    }

    static final class Query {
        final Db db;
        final ClassDef cls; // null for collections of values
        final Source source;
        QueryParser.Node pred;
        List<Object[]> sorts = new ArrayList<>(); // {String path, Boolean ascending}
        List<String> distinct = new ArrayList<>();
        long limit = -1;

        Query(Db db, ClassDef cls, Source source) { this.db = db; this.cls = cls; this.source = source; }

        Query copy() {
            Query q = new Query(db, cls, source);
            q.pred = pred; q.sorts = new ArrayList<>(sorts); q.distinct = new ArrayList<>(distinct); q.limit = limit;
            return q;
        }

        /**
         * Every run copies and scans all objects or items of the source and tests each with the
         * parsed predicate, then applies DISTINCT, SORT and LIMIT; no index is consulted, unlike
         * Realm's core, which can use the indexes of indexed properties.
         */
        List<Object> run() {
            List<Object> out = new ArrayList<>();
            for (Object o : source.items()) {
                if (o instanceof Obj && (((Obj) o).deleted || !visible(db, (Obj) o))) continue;
                if (pred == null || pred.test(this, o)) out.add(o);
            }
            if (!distinct.isEmpty()) {
                List<Object> seen = new ArrayList<>();
                List<Object> kept = new ArrayList<>();
                for (Object o : out) {
                    List<Object> key = new ArrayList<>();
                    for (String d : distinct) key.add(QueryParser.single(this, o, d));
                    if (!seen.contains(key)) { seen.add(key); kept.add(o); }
                }
                out = kept;
            }
            if (!sorts.isEmpty()) {
                out.sort((x, y) -> {
                    for (Object[] s : sorts) {
                        int c = QueryParser.compareNullsFirst(QueryParser.single(this, x, (String) s[0]), QueryParser.single(this, y, (String) s[0]));
                        if (c != 0) return (Boolean) s[1] ? c : -c;
                    }
                    return 0;
                });
            }
            if (limit >= 0 && out.size() > limit) out = new ArrayList<>(out.subList(0, (int) limit));
            return out;
        }
    }

    static final class Results {
        final Query query;
        private List<Object> cache;
        private long stamp = -1;

        Results(Query query) { this.query = query; }

        List<Object> items() {
            long now = query.db.mutations;
            if (cache == null || stamp != now) {
                cache = query.run();
                stamp = now;
            }
            return cache;
        }
    }

    static Source allOf(ClassDef cls) {
        return () -> new ArrayList<>(cls.objects.values());
    }

    static Source itemsOf(Coll c) {
        return () -> c.kind == 4 ? new ArrayList<>(c.map.values()) : new ArrayList<>(c.items);
    }

    /** Objects of class src whose property prop links to target (directly or in a collection). */
    static List<Obj> backlinks(Db db, ClassDef src, Prop prop, Obj target) {
        List<Obj> out = new ArrayList<>();
        for (Obj o : src.objects.values()) {
            if (o.deleted || !visible(db, o)) continue;
            Object v = o.values.get(prop.key);
            if (v == target) out.add(o);
            else if (v instanceof Coll) {
                Coll c = (Coll) v;
                if (c.items.contains(target) || c.map.containsValue(target)) out.add(o);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- notifications

    static final class ObjChanges {
        boolean deleted;
        long[] modified = new long[0];
    }

    static final class CollChanges {
        long[] deletions = new long[0], insertions = new long[0], modifications = new long[0], modificationsAfter = new long[0];
        boolean cleared, deleted;
    }

    static final class DictChanges {
        List<String> deletions = new ArrayList<>(), insertions = new ArrayList<>(), modifications = new ArrayList<>();
        boolean cleared, deleted;
    }

    static final class Listener {
        final Db db;
        final Object target; // Obj, Coll or Results
        final NotificationCallback callback;
        List<Object> snapshot = new ArrayList<>();
        Map<String, Object> mapSnapshot = new LinkedHashMap<>();

        Listener(Db db, Object target, NotificationCallback callback) {
            this.db = db; this.target = target; this.callback = callback;
            snap();
        }

        void snap() {
            if (target instanceof Coll) {
                Coll c = (Coll) target;
                snapshot = new ArrayList<>(c.items);
                mapSnapshot = new LinkedHashMap<>(c.map);
            } else if (target instanceof Results) {
                snapshot = new ArrayList<>(((Results) target).items());
            }
        }

        /** Builds the changes since the last snapshot, or null when nothing this listener sees changed. */
        Object changes(boolean initial) {
            if (target instanceof Obj) {
                Obj o = (Obj) target;
                ObjChanges ch = new ObjChanges();
                if (initial) return ch;
                List<Long> keys = db.modified.get(o);
                if (keys == null) return null;
                ch.deleted = o.deleted;
                ch.modified = keys.stream().mapToLong(Long::longValue).toArray();
                return ch;
            }
            if (target instanceof Coll && ((Coll) target).kind == 4) {
                Coll c = (Coll) target;
                DictChanges ch = new DictChanges();
                if (initial) return ch;
                for (String k : mapSnapshot.keySet()) if (!c.map.containsKey(k)) ch.deletions.add(k);
                for (Map.Entry<String, Object> e : c.map.entrySet()) {
                    if (!mapSnapshot.containsKey(e.getKey())) ch.insertions.add(e.getKey());
                    else if (!Objects.equals(mapSnapshot.get(e.getKey()), e.getValue()) || db.modified.containsKey(e.getValue())) ch.modifications.add(e.getKey());
                }
                ch.deleted = c.owner.deleted;
                ch.cleared = c.map.isEmpty() && !mapSnapshot.isEmpty();
                if (ch.deletions.isEmpty() && ch.insertions.isEmpty() && ch.modifications.isEmpty() && !ch.deleted) return null;
                snap();
                return ch;
            }
            List<Object> now = target instanceof Coll ? ((Coll) target).items : ((Results) target).items();
            CollChanges ch = new CollChanges();
            if (initial) return ch;
            List<Long> del = new ArrayList<>(), ins = new ArrayList<>(), mod = new ArrayList<>(), modAfter = new ArrayList<>();
            List<Object> rest = new ArrayList<>(now);
            for (int i = 0; i < snapshot.size(); i++) {
                Object o = snapshot.get(i);
                int j = indexOfSame(rest, o);
                if (j < 0) del.add((long) i);
                else rest.set(j, Removed.INSTANCE);
            }
            List<Object> old = new ArrayList<>(snapshot);
            for (int i = 0; i < now.size(); i++) {
                Object o = now.get(i);
                int j = indexOfSame(old, o);
                if (j < 0) ins.add((long) i);
                else {
                    old.set(j, Removed.INSTANCE);
                    if (o instanceof Obj && db.modified.containsKey(o)) { mod.add((long) j); modAfter.add((long) i); }
                }
            }
            ch.deletions = del.stream().mapToLong(Long::longValue).toArray();
            ch.insertions = ins.stream().mapToLong(Long::longValue).toArray();
            ch.modifications = mod.stream().mapToLong(Long::longValue).toArray();
            ch.modificationsAfter = modAfter.stream().mapToLong(Long::longValue).toArray();
            ch.deleted = target instanceof Coll && ((Coll) target).owner.deleted;
            ch.cleared = now.isEmpty() && !snapshot.isEmpty();
            if (del.isEmpty() && ins.isEmpty() && mod.isEmpty() && !ch.deleted) return null;
            snap();
            return ch;
        }

        void deliver(boolean initial) {
            Object ch = changes(initial);
            if (ch == null) return;
            long p = put(ch);
            try {
                callback.onChange(p);
            } finally {
                remove(p);
            }
        }
    }

    private enum Removed { INSTANCE }

    private static int indexOfSame(List<Object> list, Object o) {
        for (int i = 0; i < list.size(); i++) {
            Object x = list.get(i);
            if (o instanceof Obj ? x == o : Objects.equals(x, o)) return i;
        }
        return -1;
    }

    static long[][] rangesOf(long[] indices) {
        List<long[]> out = new ArrayList<>();
        for (long i : indices) {
            if (!out.isEmpty() && out.get(out.size() - 1)[1] == i) out.get(out.size() - 1)[1] = i + 1;
            else out.add(new long[] {i, i + 1});
        }
        return out.toArray(new long[0][]);
    }

    /** After a commit: every listener of the store is told about what it sees changed. */
    static void notifyCommit(Db db) {
        List<Listener> ls = new ArrayList<>(db.listeners);
        for (Listener l : ls) l.deliver(false);
        db.modified.clear();
    }
}
