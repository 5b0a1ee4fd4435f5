package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A holder of several roles; the kind picks the role (10: a context key; 21, 24, 27: defaults). */
public final class EmptyKey implements CoroutineContext.Key {
    public final byte kind;

    public EmptyKey(byte kind, boolean unused) {
        this.kind = kind;
    }
}
