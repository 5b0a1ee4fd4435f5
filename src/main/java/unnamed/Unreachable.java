package unnamed;

/**
 * The failures of a branch that the compiled code can never take (an exhaustive when over an
 * enum or a 0/1 flag).
 */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new IllegalStateException("Unreachable branch");
    }

    public static void noWhenBranchMatched() {
        throw new IllegalStateException("No when branch matched");
    }
}
