// Stand-in for R8-renamed internals of kotlinx.coroutines (not served under this name): only the shape its callers use.
package unnamed;

/** A flow whose values a block produces. */
public final class BlockFlow {
    public BlockFlow(ProducerLambda block, int kind) {
    }
}
