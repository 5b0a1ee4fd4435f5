// Stand-in for R8-renamed internals of compose (animation snapshots) (not served under this name): only the shape its callers use.
package unnamed;

/** Whether a change happened since the start. */
public class InitState {
    public boolean changed;
}
