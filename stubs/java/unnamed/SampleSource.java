// Stand-in for R8-renamed internals of compose (animation snapshots) (not served under this name): only the shape its callers use.
package unnamed;

/** A source of sampled values and the state holder it animates. */
public class SampleSource {
    public StateValueHolder animationState;

    public Object sample(Object value) {
        throw new UnsupportedOperationException("compose internal");
    }
}
