// Stand-in for R8-renamed internals of compose-foundation (gestures) (not served under this name): only the shape its callers use.
package unnamed;

/** The last value a gesture saw. */
public class SecondSourceHandle {
    public float value;
}
