// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

import java.util.List;

/** The segments (kotlin-reflect Names) of a qualified name. */
public final class NameParts {
    public final List segments;

    public NameParts(List segments) {
        this.segments = segments;
    }

    public static List segments(NameParts parts) {
        return parts.segments;
    }
}
