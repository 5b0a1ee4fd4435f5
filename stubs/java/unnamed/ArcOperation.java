// Stand-in for internals of material (a shape path's arc operation) (not served under this name): only the shape its
// callers use.
package unnamed;

public class ArcOperation {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcOperation(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
