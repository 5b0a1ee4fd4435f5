// Stand-in for krdb's renamed interop object (Realm Kotlin, not served here): the helpers over
// realmcJNI the app calls by their short names. The schema readers return the app's realm layer's
// NativeClassRef, NativeClassData and NativePropertyRef.
package io.github.xilinjia.krdb.internal.interop;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;

public final class b {
    private b() {}

    private static long ptr(NativePointer<?> p) {
        return ((LongPointerWrapper<?>) p).ptr;
    }

    /** Refreshes the realm to the latest version; true when it could. */
    public static Object a(NativePointer<?> realm) {
        return realmcJNI.realm_refresh(ptr(realm));
    }

    /** The class with the given key. */
    @SuppressWarnings("unchecked")
    public static <T> T e(long classKey, NativePointer<?> realm) {
        realm_class_info_t info = new realm_class_info_t();
        realmcJNI.realm_get_class(ptr(realm), classKey, info.a, info);
        MemStore.ClassDef c = MemStore.get(info.a, MemStore.ClassDef.class);
        return (T) new unnamed.NativeClassData(c.name, c.primaryKey, c.numProperties, c.numComputed, c.key, c.flags);
    }

    /** The keys of all classes of the schema. */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> f(NativePointer<?> realm) {
        long[] count = new long[1];
        realmcJNI.realm_get_class_keys(ptr(realm), null, 0, count);
        long[] keys = new long[(int) count[0]];
        realmcJNI.realm_get_class_keys(ptr(realm), keys, keys.length, count);
        ArrayList<T> out = new ArrayList<>();
        for (long k : keys) out.add((T) new unnamed.NativeClassRef(k));
        return out;
    }

    /** The first max properties of a class, stored ones before computed ones. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> g(NativePointer<?> realm, long classKey, long max) {
        List<T> out = new ArrayList<>();
        List<MemStore.Prop> props = new ArrayList<>(realmcJNI.realm(ptr(realm)).db.cls(classKey).props);
        props.sort((x, y) -> Boolean.compare(x.type == 14, y.type == 14));
        for (MemStore.Prop p : props.subList(0, (int) Math.min(max, props.size()))) {
            out.add((T) unnamed.NativePropertyRef.of(p.name, p.publicName, p.type, p.collectionType, p.linkTarget, p.linkOrigin, p.key, p.flags));
        }
        return out;
    }

    /** Opens the realm of a config: (realm pointer, whether the file was created). */
    public static Pair<NativePointer<?>, Boolean> h(NativePointer<?> config, NativePointer<?> scheduler) {
        boolean[] created = new boolean[1];
        long realm = realmcJNI.realm_open(ptr(config), created);
        return new Pair<>(new LongPointerWrapper<>(realm), created[0]);
    }
}
