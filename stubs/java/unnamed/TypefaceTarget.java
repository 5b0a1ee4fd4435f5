// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use.
package unnamed;

/** Receives a loaded typeface. */
public interface TypefaceTarget {
    void applyTypeface(android.graphics.Typeface typeface);
}
