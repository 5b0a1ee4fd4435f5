/*
 * Groups parallel tables of codes, symbols, offsets and transitions with a fallback value.
 */
package unnamed;

public final class TableSet {
    public final int[][][] transitions;
    public final int count;
    public final TrackGroupArray[] symbols;
    public final int[] codes;
    public final TrackGroupArray fallback;
    public final int[] offsets;

    public TableSet(final int[] codes, final TrackGroupArray[] symbols, final int[] offsets, final int[][][] transitions, final TrackGroupArray fallback) {
        this.codes = codes;
        this.symbols = symbols;
        this.transitions = transitions;
        this.offsets = offsets;
        this.fallback = fallback;
        // count is the length of codes, so codes must not be null; the other arrays are stored
        // without any length check.
        this.count = codes.length;
    }
}
