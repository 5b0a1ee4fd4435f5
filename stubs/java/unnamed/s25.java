// Stand-in for R8-renamed internals of compose foundation (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.coroutines.Continuation;

/** A scrollable node handling the events of its channel g; h is its running job. */
public class s25 {
    public Object a;
    public Density c;
    public yc0 g;
    public Object h;

    public Object d(Object target, o25 event, float scaled, float scaledUnit, Object continuation) {
        throw new UnsupportedOperationException("compose foundation internal");
    }

    /** The density: V converts a size to pixels. */
    public static class Density {
        public float V(float value) {
            throw new UnsupportedOperationException("compose foundation internal");
        }
    }
}
