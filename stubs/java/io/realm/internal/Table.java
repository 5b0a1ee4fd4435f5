// Stand-in for Realm Java (io.realm.internal, native, not served here): the stored objects of one
// class seen as rows; a column is a field, a row index the object's place in the store.
package io.realm.internal;

import io.realm.BaseRealm;
import io.realm.InMemoryStore;
import io.realm.RealmModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Each Table takes the next counter value as its nativePtr and is entered in BY_POINTER, where the
 * static native setters look it up; in Realm that value points into native memory.
 */
public class Table {

    private static final Map<Long, Table> BY_POINTER = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_POINTER = new AtomicLong(1);

    private final BaseRealm realm;
    private final InMemoryStore store;
    private final Class<?> clazz;
    private final long nativePtr;

    public Table(BaseRealm realm, InMemoryStore store, Class<?> clazz) {
        this.realm = realm;
        this.store = store;
        this.clazz = clazz;
        this.nativePtr = NEXT_POINTER.getAndIncrement();
        BY_POINTER.put(nativePtr, this);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getName() {
        return "class_" + clazz.getSimpleName();
    }

    InMemoryStore getStore() {
        return store;
    }

    long addRow() {
        RealmModel object = (RealmModel) InMemoryStore.newInstance(clazz);
        store.add(object, realm);
        return store.indexOf(object);
    }

    RealmModel object(long rowIndex) {
        return store.objectAt(clazz, rowIndex);
    }

    String columnName(long columnIndex) {
        return InMemoryStore.columnName(clazz.getSimpleName(), columnIndex);
    }

    Class<?> linkedClass(long columnIndex) {
        return InMemoryStore.fields(clazz).get(columnName(columnIndex)).getType();
    }

    private void set(long columnIndex, long rowIndex, Object value) {
        InMemoryStore.set(object(rowIndex), columnName(columnIndex), value);
    }

    /**
     * Like every setter here, this ignores isDefault and writes the model object's field, whereas
     * Realm passes isDefault on to its native store.
     */
    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        set(columnIndex, rowIndex, null);
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rowIndex, store.objectAt(linkedClass(columnIndex), value));
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        BY_POINTER.get(nativeTablePtr).setString(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        BY_POINTER.get(nativeTablePtr).setLong(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value, boolean isDefault) {
        BY_POINTER.get(nativeTablePtr).setDouble(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        BY_POINTER.get(nativeTablePtr).setBoolean(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        BY_POINTER.get(nativeTablePtr).setNull(columnIndex, rowIndex, isDefault);
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        BY_POINTER.get(nativeTablePtr).setLink(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {
        BY_POINTER.get(nativeTablePtr).setNull(columnIndex, rowIndex, false);
    }
}
