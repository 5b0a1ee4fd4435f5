package unnamed;

/** The stored workout is not in progress or is hidden: nothing was applied. */
public final class Skipped implements ApplyResult {
    public static final Skipped instance = new Skipped();

    private Skipped() {
    }

    @Override
    public String toString() {
        return "Skipped";
    }
}
