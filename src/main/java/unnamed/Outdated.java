package unnamed;

/** The stored workout is as new as the update or newer: nothing was applied. */
public final class Outdated implements ApplyResult {
    public static final Outdated instance = new Outdated();

    private Outdated() {
    }

    @Override
    public String toString() {
        return "Outdated";
    }
}
