/*
 * Single-method interface whose get returns an Object; what it supplies is up to each implementer.
 */
package unnamed;

public interface Supplier2 {
    Object get();
}
