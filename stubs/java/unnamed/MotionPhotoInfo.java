// Stand-in for R8-renamed internals of media3 extractor (the motion photo description, package-private
// there), which merged program code builds under this name.
package unnamed;

import java.util.List;

public final class MotionPhotoInfo {
    public final long photoPresentationTimestampUs;
    public final List<MotionPhotoItem> items;

    public MotionPhotoInfo(long photoPresentationTimestampUs, List<MotionPhotoItem> items) {
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.items = items;
    }
}
