// Stand-in for Realm Java (io.realm.internal, native, not served here): the expected schema of a
// class. Each property is given a column of the in-memory store, in the order added.
package io.realm.internal;

import io.realm.InMemoryStore;
import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {

    private final String className;

    private OsObjectSchemaInfo(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public static class Builder {
        private final String className;

        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            InMemoryStore.columnIndex(className, name);
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            InMemoryStore.columnIndex(className, name);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className);
        }
    }
}
