// Stand-in for R8-renamed internals of media3 ui that merged program code reads (not served under this name).
package unnamed;

/** Lays its content out again at its aspect ratio. */
public interface AspectRatioLayout {
    void updateLayout();
}
