/*
 * Map operations on a dictionary held in native storage. Each default method first checks that the
 * realm reference is not closed, then works through the native pointer or through an abstract
 * hook. Each mutating call raises modCount by one, and putAll does so once per entry through
 * putAndGetOld. get, containsValue and size leave modCount unchanged.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.NativePointer;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;

import java.util.LinkedHashMap;
import java.util.Map;

public interface RealmDictionary extends CollectionOperator {

    static ObjectPair put(RealmDictionary dictionary, Object key, Object value) {
        // Uses UpdatePolicy.ALL and a fresh LinkedHashMap for deleted objects, and returns the
        // whole pair from insertEntry rather than just its first element.
        return dictionary.putInternal(key, value, new LinkedHashMap());
    }

    default ObjectPair putInternal(Object key, Object value, LinkedHashMap deletedRealmObjects) {
        ObjectPair insertPair;
        this.realmReference().checkClosed();
        insertPair = this.insertEntry(key, value, UpdatePolicy.ALL, deletedRealmObjects);
        // modCount changes only after insertEntry returns, so an insert that throws leaves it
        // unchanged.
        this.setModCount(this.getModCount() + 1);
        return insertPair;
    }

    /**
     * Removes all items from this dictionary, leaving it empty.
     */
    default void clear() {
        this.realmReference().checkClosed();
        NativePointer nativePointer = this.getNativePointer();
        nativePointer.getClass();
        long ptr = ((LongPointerWrapper) nativePointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
        int marker = InteropLoader.initMarker;
        // The count goes up after the native clear even when the dictionary was already empty.
        realmcJNI.realm_dictionary_clear(ptr);
        this.setModCount(this.getModCount() + 1);
    }

    default boolean containsValue(Object value) {
        this.realmReference().checkClosed();
        return this.containsRawValue(value);
    }

    default Object get(Object key) {
        this.realmReference().checkClosed();
        return this.findValue(key);
    }

    /**
     * Returns the number of entries in the dictionary.
     */
    default int size() {
        this.realmReference().checkClosed();
        NativePointer nativePointer = this.getNativePointer();
        nativePointer.getClass();
        // The native call writes the count into this one-element array; the value is narrowed from
        // long to int on return.
        long[] out = new long[1];
        long ptr = ((LongPointerWrapper) nativePointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
        int marker = InteropLoader.initMarker;
        realmcJNI.realm_dictionary_size(ptr, out);
        return (int) out[0];
    }

    default void putAll(Map from, UpdatePolicy politics, Map deletedRealmObjects) {
        from.getClass();
        politics.getClass();
        deletedRealmObjects.getClass();
        this.realmReference().checkClosed();
        // Entries are written in the source map's iteration order. An empty map writes nothing and
        // leaves modCount as it was, though the closed check still runs.
        for (Object value : from.entrySet()) {
            Map.Entry entry = (Map.Entry) value;
            this.putAndGetOld(entry.getKey(), entry.getValue(), politics, deletedRealmObjects);
        }
    }

    default Object remove(Object key) {
        Object result;
        this.realmReference().checkClosed();
        // Returns the first element of the pair that removeEntry yields and discards the rest.
        result = this.removeEntry(key).first;
        this.setModCount(this.getModCount() + 1);
        return result;
    }

    default Object putAndGetOld(Object key, Object value, UpdatePolicy updatePolicy, Map deletedRealmObjects) {
        updatePolicy.getClass();
        deletedRealmObjects.getClass();
        this.realmReference().checkClosed();
        // Unlike putInternal, this returns only the first element of the insert pair, and the
        // caller chooses the update policy.
        Object old = this.insertEntry(key, value, updatePolicy, deletedRealmObjects).first;
        this.setModCount(this.getModCount() + 1);
        return old;
    }

    boolean containsEntry(Object key, Object value);

    Object findValue(Object key);

    ObjectPair entryAt(int index);

    boolean containsRawValue(Object value);

    ObjectMediator getMediator();

    NativePointer getNativePointer();

    RealmDictionary copy(RealmReference realmReference, LongPointerWrapper nativePointer);

    void setModCount(int modCount);

    int getModCount();

    ObjectPair insertEntry(Object key, Object value, UpdatePolicy updatePolicy, Map deletedRealmObjects);

    ObjectPair removeEntry(Object key);

    Object valueAt(NativePointer resultsPointer, int index);
}
