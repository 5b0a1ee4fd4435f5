// Stand-in for internals of material (a corner treatment drawing into a shape path's private state) (not served
// under this name): only the shape its callers use.
package unnamed;

public abstract class CornerShape {
    public abstract void applyPath(PathBuilder shapePath, float angle, float interpolation);
}
