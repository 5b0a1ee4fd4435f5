// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** Where a node is: its position in the root (packed floats) and its size (packed ints). */
public interface NodeCoordinates {
    long positionInRoot(long relativePosition);

    long getSize();
}
