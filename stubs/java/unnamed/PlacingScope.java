// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** A placement scope; while suppressTracking is set, reads are not tracked. */
public class PlacingScope {
    public boolean suppressTracking;
}
