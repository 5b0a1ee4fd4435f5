// Stand-in for internals of material (the shadow of a shape path's arc operation) (not served under this name): only
// the shape its callers use.
package unnamed;

public class ArcShadow {
    public final ArcOperation operation;

    public ArcShadow(ArcOperation operation) {
        this.operation = operation;
    }
}
