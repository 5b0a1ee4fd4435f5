// Stand-in for Realm Java (io.realm, native, not served here): a listener for changes of a result,
// with the indexes that changed.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
