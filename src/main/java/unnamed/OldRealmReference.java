package unnamed;

import io.github.xilinjia.krdb.internal.interop.NativePointer;

/** The old store of a schema migration: its native pointer. */
public final class OldRealmReference {
    public final NativePointer pointer;

    public OldRealmReference(NativePointer pointer) {
        this.pointer = pointer;
    }

    public NativePointer dbPointer() {
        return pointer;
    }
}
