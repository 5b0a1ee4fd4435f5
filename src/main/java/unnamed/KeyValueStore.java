/*
 * Contract for a keyed store: test membership, remove one key, or clear all.
 */
package unnamed;

public interface KeyValueStore
{
    boolean contains( String key );
    void remove( String key );
    void clear();
}
