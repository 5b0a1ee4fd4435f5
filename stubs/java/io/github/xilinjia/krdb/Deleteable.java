// Stand-in for krdb (renamed Realm Kotlin, not served here): a stored object or query result that
// can be deleted from its realm inside a write.
package io.github.xilinjia.krdb;

public interface Deleteable {
    void delete();
}
