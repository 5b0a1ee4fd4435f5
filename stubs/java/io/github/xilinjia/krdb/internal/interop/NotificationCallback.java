// Stand-in for krdb (renamed Realm Kotlin, not served here): callback from the in-memory store.
package io.github.xilinjia.krdb.internal.interop;

public interface NotificationCallback {
    void onChange(long changesPointer);
}
