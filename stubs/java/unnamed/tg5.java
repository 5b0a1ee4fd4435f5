// Stand-in for R8-renamed internals of the Kotlin standard library that merged program code reads (not served under this name).
package unnamed;

/** Fails with the message built so far and the name given: "text, name". */
public final class tg5 {
    private tg5() {
    }

    public static void r(final StringBuilder message, final Object name) {
        message.append(", ").append(name);
        throw new IllegalStateException(message.toString());
    }

    /** Fails with the message (a failed check). */
    public static void m(final String message) {
        throw new IllegalStateException(message);
    }

    /** Fails with the message followed by the value. */
    public static void v(final Object value, final String message) {
        throw new IllegalStateException(message + value);
    }

    /** Reached for a close target that is neither closeable nor an executor; what it does is not known here. */
    public static void d() {
        throw new UnsupportedOperationException("kotlin stdlib internal");
    }
}
