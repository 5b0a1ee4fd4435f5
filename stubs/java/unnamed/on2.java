// Stand-in for R8-renamed internals of kotlin-metadata (annotation protos and their arguments) that
// merged program code reads (not served under this name).
package unnamed;

/** A boolean flag of a metadata flags word. U is the unsigned flag of an argument value (bit 0). */
public final class on2 {
    public static final on2 U = new on2(0);

    private final int bit;

    private on2(int bit) {
        this.bit = bit;
    }

    /** Whether the flag is set in flags. */
    public boolean e(int flags) {
        return (flags >> bit & 1) != 0;
    }
}
