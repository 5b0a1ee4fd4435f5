// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** Runs a compose over the current slot table with the current locals. */
public class CompositionDriver {
    public final SlotWriterState writerState = new SlotWriterState();
    public LocalValues locals;
    public int[] nodeCounts;
    public GroupIntMap nodeCountMap;
    public kotlin.jvm.functions.Function2 content;

    /** Runs the content (or the one given) against the current table. */
    public void compose(kotlin.jvm.functions.Function2 block, Object parameter) {
        kotlin.jvm.functions.Function2 run = block != null ? block : content;
        if (run != null) {
            run.invoke(this, parameter);
        }
    }
}
