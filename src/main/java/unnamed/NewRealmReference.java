package unnamed;

import io.github.xilinjia.krdb.internal.interop.NativePointer;

/** The new store of a schema migration: its native pointer and the MigrationRealm it belongs to. */
public final class NewRealmReference {
    public final MigrationRealm owner;
    public final NativePointer pointer;

    public NewRealmReference(MigrationRealm owner, NativePointer pointer) {
        this.owner = owner;
        this.pointer = pointer;
    }

    public NativePointer dbPointer() {
        return pointer;
    }
}
