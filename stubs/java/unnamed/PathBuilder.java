// Stand-in for internals of material (a shape path with its operations and shadow state, which ShapePath keeps
// private) (not served under this name): only the shape its callers use.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PathBuilder {
    public final List<Object> operations = new ArrayList<>();
    public final List<Object> shadowOperations = new ArrayList<>();
    public float currentShadowAngle;
    public float endX;
    public float endY;

    public void reset(float size, float shadowStartAngle, float shadowSweepAngle) {
        throw new UnsupportedOperationException("material internal");
    }

    public void addConnectingShadow(float angle) {
        throw new UnsupportedOperationException("material internal");
    }
}
