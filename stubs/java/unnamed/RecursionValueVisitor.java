// Stand-in for R8-renamed internals of androidx navigation (not served under this name): only the shape its callers use.
package unnamed;

public class RecursionValueVisitor {
    public final Object cursor;
    public final Object table;

    public RecursionValueVisitor(Object cursor, Object table) {
        this.cursor = cursor;
        this.table = table;
    }
}
