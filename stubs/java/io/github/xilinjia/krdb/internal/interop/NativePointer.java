// Stand-in for krdb (renamed Realm Kotlin, not served here): a handle into the in-memory store.
package io.github.xilinjia.krdb.internal.interop;

public interface NativePointer<T> {
    void release();

    boolean isReleased();
}
