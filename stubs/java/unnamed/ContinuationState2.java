// Stand-in for R8-renamed internals of compose-runtime (a recompose scope: d its restart block) (not served under this name): only the shape its callers use.
package unnamed;

public class ContinuationState2 {
    public Object d;
}
