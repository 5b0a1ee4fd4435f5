// Stand-in for Realm Java (io.realm.internal, native, not served here): one stored object seen as a
// row of its class's Table.
package io.realm.internal;

import io.realm.InMemoryStore;
import io.realm.RealmModel;

/**
 * Reads and writes each column as a field of the model object through InMemoryStore; in Realm, Row
 * is an interface whose rows live in native storage.
 */
public class Row {

    private final Table table;
    private final RealmModel object;

    public Row(Table table, RealmModel object) {
        this.table = table;
        this.object = object;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return table.getStore().indexOf(object);
    }

    private Object get(long columnIndex) {
        return InMemoryStore.get(object, table.columnName(columnIndex));
    }

    private void set(long columnIndex, Object value) {
        InMemoryStore.set(object, table.columnName(columnIndex), value);
    }

    public boolean isNull(long columnIndex) {
        return get(columnIndex) == null;
    }

    public boolean isNullLink(long columnIndex) {
        return get(columnIndex) == null;
    }

    public String getString(long columnIndex) {
        return (String) get(columnIndex);
    }

    public long getLong(long columnIndex) {
        return ((Number) get(columnIndex)).longValue();
    }

    public double getDouble(long columnIndex) {
        return ((Number) get(columnIndex)).doubleValue();
    }

    public boolean getBoolean(long columnIndex) {
        return (Boolean) get(columnIndex);
    }

    public long getLink(long columnIndex) {
        return table.getStore().indexOf((RealmModel) get(columnIndex));
    }

    public void setString(long columnIndex, String value) {
        set(columnIndex, value);
    }

    public void setLong(long columnIndex, long value) {
        set(columnIndex, value);
    }

    public void setDouble(long columnIndex, double value) {
        set(columnIndex, value);
    }

    public void setBoolean(long columnIndex, boolean value) {
        set(columnIndex, value);
    }

    public void setNull(long columnIndex) {
        set(columnIndex, null);
    }

    public void setLink(long columnIndex, long value) {
        set(columnIndex, table.getStore().objectAt(table.linkedClass(columnIndex), value));
    }

    public void nullifyLink(long columnIndex) {
        set(columnIndex, null);
    }
}
