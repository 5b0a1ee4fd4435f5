package unnamed;

import io.github.xilinjia.krdb.internal.interop.NativePointer;

/**
 * One side of a schema migration: kind 1 the old store (read only), kind 0 the new one. realm is
 * the reference resolve() gives (an OldRealmReference or a NewRealmReference).
 */
public final class MigrationRealm {
    public final MigrationConfig config;
    public final byte kind;
    public final Object realm;

    public MigrationRealm(MigrationConfig config, NativePointer pointer, byte kind) {
        this.config = config;
        this.kind = kind;
        this.realm = kind == 1 ? new OldRealmReference(pointer) : new NewRealmReference(this, pointer);
    }

    public Object resolve() {
        return realm;
    }

    // The objects of the class, read by property name.
    public MigrationQuery query(String className) {
        return new MigrationQuery(this, className);
    }

    // Reading the schema needs the store's dynamic layer, which the krdb stand-in does not serve.
    public SchemaSnapshot schema() {
        throw new UnsupportedOperationException("krdb dynamic realm");
    }
}
