/*
 * Accepts a TimedEntry whose window starts at or before the cutoff; any other object fails the
 * cast with ClassCastException.
 */
package unnamed;

public final class CutoffPredicate implements ItemPredicate {
    public final long cutoff;

    public CutoffPredicate(long cutoff) {
        this.cutoff = cutoff;
    }

    @Override
    public final boolean apply(Object obj) {
        return ((TimedEntry) obj).window.start <= this.cutoff;
    }
}
