package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown where a switch over an enum meets a value none of its cases covers. Each name is one
 * caller's; all throw the same.
 */
public final class BranchErrors {
    private BranchErrors() {
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noMatchingBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void raiseNoMatch() {
        throw new NoWhenBranchMatchedException();
    }
}
