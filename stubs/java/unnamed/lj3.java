// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

import java.util.Map;

/** Signatures collected by key. */
public class lj3 {
    public final Map a = new java.util.LinkedHashMap();
}
