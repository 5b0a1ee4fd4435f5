// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** Kinds of error types. */
public enum e72 {
    INTERSECTION_OF_ERROR_TYPES
}
