package unnamed;

// Stand-in for R8-renamed internals of kotlin-reflect (not served under this name): only the shape its callers use.
public final class ResolvedArgs {
    public static final Empty EMPTY = new Empty();

    public final java.util.List arguments;
    public final boolean normalized;

    public ResolvedArgs(java.util.List arguments, boolean normalized) {
        this.arguments = arguments;
        this.normalized = normalized;
    }

    /** Builds the result for a type without parameters. */
    public static final class Empty {
        public ResolvedArgs create(boolean normalized) {
            return new ResolvedArgs(java.util.Collections.emptyList(), normalized);
        }
    }
}
