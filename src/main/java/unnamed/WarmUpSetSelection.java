package unnamed;

/**
 * The work set a warm-up sets screen was opened for: its index in the set group.
 */
public final class WarmUpSetSelection {
    public final int index;

    public WarmUpSetSelection(int index) {
        this.index = index;
    }
}
