/*
 * Declares one release operation with no arguments and no result, for implementers to define.
 */
package unnamed;

public interface Releasable {
    void release();
}
