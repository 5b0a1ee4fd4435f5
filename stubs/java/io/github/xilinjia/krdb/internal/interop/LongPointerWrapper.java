// Stand-in for krdb (renamed Realm Kotlin, not served here): wraps a handle of the in-memory store.
package io.github.xilinjia.krdb.internal.interop;

public class LongPointerWrapper<T> implements NativePointer<T> {
    public final long ptr;
    private boolean released;

    public LongPointerWrapper(long ptr, boolean managed) {
        this.ptr = ptr;
    }

    public LongPointerWrapper(long ptr) {
        this(ptr, true);
    }

    // The form Kotlin emits for a call that leaves out the defaulted argument.
    public LongPointerWrapper(long ptr, boolean managed, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(ptr, (mask & 2) != 0 || managed);
    }

    public final long getPtr$io_github_xilinjia_krdb_cinterop_release() {
        return ptr;
    }

    @Override
    public void release() {
        if (!released) {
            released = true;
            realmcJNI.realm_release(ptr);
        }
    }

    @Override
    public boolean isReleased() {
        return released;
    }
}
