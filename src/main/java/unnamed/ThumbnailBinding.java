package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class ThumbnailBinding implements androidx.viewbinding.ViewBinding {

    public final Object root;
    public final Object thumbnailImage;
    public final Object thumbnailText;
    public final Object thumbnailBackground;

    public ThumbnailBinding(Object root, Object thumbnailImage, Object thumbnailText, Object thumbnailBackground) {
        this.root = root;
        this.thumbnailImage = thumbnailImage;
        this.thumbnailText = thumbnailText;
        this.thumbnailBackground = thumbnailBackground;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
