/*
 * Mutable holder for four edge coordinates and a BindingViewHolder cursor.
 */
package unnamed;

public final class LayoutBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public BindingViewHolder cursor;
}
