// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** A drawing surface of a packed size that draws stroked rectangles. */
public abstract class DrawTarget {
    public long size;

    public abstract void drawRect(long rect, float strokeWidth, Object paint);
}
