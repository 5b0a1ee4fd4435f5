// Stand-in for R8-renamed internals of media3 extractor (a motion photo's container item, package-private
// there), which merged program code builds under this name.
package unnamed;

public final class MotionPhotoItem {
    public final long length;
    public final long padding;
    public final String mime;

    public MotionPhotoItem(long length, long padding, String mime) {
        this.length = length;
        this.padding = padding;
        this.mime = mime;
    }
}
