// Stand-in for Realm Java (io.realm.internal, native, not served here): the column index of each
// field of a class, as its generated proxy looks them up.
package io.realm.internal;

import io.realm.InMemoryStore;

public abstract class ColumnInfo {

    protected ColumnInfo(int mapSize) {
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    protected final long addColumnDetails(String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        return InMemoryStore.columnIndex(objectSchemaInfo.getClassName(), columnName);
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
