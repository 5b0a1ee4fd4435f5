// Stand-in for R8-renamed internals of compose foundation (not served under this name): only the shape its callers use.
package unnamed;

/** The block a mutator runs for a gesture task. */
public final class MutateBlock {
    public MutateBlock(CombinedTask task, PriorityMutator mutator, Object completion, int kind) {
    }
}
