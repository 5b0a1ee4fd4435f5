package unnamed;

public final class TimedEntry extends Buffer2 {
    /**
     * Starts at zero; the constructor only forwards its int to Buffer2.
     */
    public long elapsed;

    public TimedEntry(int i) {
        super(i);
    }
}
