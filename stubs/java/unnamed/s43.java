// Stand-in for R8-renamed internals of the Kotlin standard library that merged program code reads (not served under this name).
package unnamed;

/** Starts a message: prefix, value, then the next label. */
public final class s43 {
    private s43() {
    }

    public static StringBuilder o(final String prefix, final String next, final long value) {
        return new StringBuilder(prefix).append(value).append(next);
    }

    /** Hands a callback instance on (glance, merged under this name). */
    public static void s(final Object callback) {
        throw new UnsupportedOperationException("glance internal");
    }
}
