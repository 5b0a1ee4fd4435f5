// Stand-in for Realm Java (io.realm, native, not served here): a listener for changes of a result.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
