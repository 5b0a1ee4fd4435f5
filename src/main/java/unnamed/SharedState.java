package unnamed;

/** What renderers that share one slot keep in common: which of them owns it now, and its clock. */
public final class SharedState {
    public Object owner;
    public Object ownerClock;
    public boolean ownerReleased;
}
