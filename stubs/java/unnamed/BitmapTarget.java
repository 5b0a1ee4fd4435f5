// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use.
package unnamed;

/** Receives a loaded bitmap. */
public interface BitmapTarget {
    void setBitmap(android.graphics.Bitmap bitmap);
}
