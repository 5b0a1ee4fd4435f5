// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the R8-merged throw helpers (Kotlin's null, state and argument checks).
package io.sentry;

public final class m {
    private m() {}

    /** A required value or view is missing. */
    public static void l(String message) {
        throw new NullPointerException(message);
    }

    /** A when without a matching branch. */
    public static void n() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** A state the code doesn't allow. */
    public static void g() {
        throw new IllegalStateException();
    }

    /** An argument the code doesn't accept: prefix + value + suffix. */
    public static void j(Object value, String suffix, String prefix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    /** An argument the code doesn't accept: prefix + value. */
    public static void k(String value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }
}
