// Stand-in for R8-renamed internals of compose-foundation that merged program code reads (not served under this name).
package unnamed;

/** A background node: H its shape, M the outline last made from it. */
public class vw {
    public Shape H;
    public Object M;

    /** Makes an outline for a size, a layout direction and a density. */
    public interface Shape {
        Object a(long size, androidx.compose.ui.unit.LayoutDirection layoutDirection, Object density);
    }
}
