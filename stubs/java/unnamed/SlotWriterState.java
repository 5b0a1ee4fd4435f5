// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** The slot table being written and whether groups are being recorded. */
public class SlotWriterState {
    public SlotStore table;
    public boolean grouping;
}
