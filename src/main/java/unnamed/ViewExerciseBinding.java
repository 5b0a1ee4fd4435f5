/*
 * Holds the views of a LinearLayout row with a thumbnail and three text views, exactly as its
 * callers hand them in, and exposes that row to the ViewBinding API through getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.sydarix.strong.common.ThumbnailView;

/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class ViewExerciseBinding implements androidx.viewbinding.ViewBinding {

    public final byte kind;

    public final LinearLayout root;
    public final ThumbnailView ivThumbnail;
    public final TextView title;
    public final TextView subtitle;
    public final TextView counter;

    public ViewExerciseBinding(LinearLayout root, ThumbnailView ivThumbnail, TextView title, TextView subtitle, TextView counter, byte kind) {
        this.kind = kind;
        this.root = root;
        this.ivThumbnail = ivThumbnail;
        this.title = title;
        this.subtitle = subtitle;
        this.counter = counter;
    }

    @Override
    public View getRoot() {
        // ViewBinding callers get the same LinearLayout that was passed in as root.
        return (View) root;
    }
}
