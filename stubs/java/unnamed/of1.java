// Stand-in for R8-renamed internals of the Kotlin standard library that merged program code reads (not served under this name).
package unnamed;

/** Throws the exceptions of failed checks (m) and failed requirements (h, k). */
public final class of1 {
    public static void m(final String message) {
        throw new IllegalStateException(message);
    }

    public static void h(final String message) {
        throw new IllegalArgumentException(message);
    }

    public static void k(final String message) {
        throw new IllegalArgumentException(message);
    }

    /** The exception for a Nothing-typed call that returned (kotlin's KotlinNothingValueException). */
    public static RuntimeException n() {
        return new kotlin.KotlinNothingValueException();
    }
}
