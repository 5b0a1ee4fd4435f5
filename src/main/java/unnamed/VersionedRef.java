/*
 * Pairs a version number with a value in two final fields; the constructor does not set the
 * inherited reference slot, so it starts as null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class VersionedRef<E> extends AtomicReference<E> {
    public final long version;
    public final E value;

    public VersionedRef(final long version, final E value) {
        this.value = value;
        this.version = version;
    }
}
