// Stand-in for R8-renamed internals of compose-foundation (gestures) (not served under this name): only the shape its callers use.
package unnamed;

/** A gesture that consumes part of a delta. */
public class Gesture {
    public float consume(float delta) {
        throw new UnsupportedOperationException("compose internal");
    }
}
