// Stand-in for R8-renamed internals of material (the cut corner treatment) (not served under this name): only the
// shape its callers use.
package unnamed;

public class xb1 extends CornerShape {
    @Override
    public void applyPath(PathBuilder shapePath, float angle, float interpolation) {
        throw new UnsupportedOperationException("material internal");
    }
}
