/*
 * Handles single and double taps on a zoomable image held by an ImageZoomController, whose matrix,
 * display rect and scale limits it reads and updates. A single tap fires the viewer's click
 * listener and flips the media viewer's controls visibility. It returns true only when the tap
 * falls inside the image's on-screen bounds. A double tap steps the zoom through the min, mid and
 * max scales around the tap point.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import io.sydarix.strong.ui.media.MediaViewerActivity;

public final class ImageGestureListener implements GestureDetector.OnDoubleTapListener
{
    public final ImageZoomController viewer;

    public ImageGestureListener(final ImageZoomController imageViewer) {
        this.viewer = imageViewer;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        final ImageZoomController viewer = this.viewer;
        final ImageView imageView = viewer.imageView;

        final View.OnClickListener clickListener = viewer.clickListener;
        if (clickListener != null) {
            clickListener.onClick(imageView);
        }

        // Runs before getDrawMatrix, so the matrix read next comes after this update.
        viewer.updateMatrix();

        // Get the display matrix
        final Matrix matrix = viewer.getDrawMatrix();

        // Get the display rect for the current image
        final RectF displayRect = viewer.displayRect;
        final Drawable drawable = imageView.getDrawable();
        RectF rect;

        if (drawable != null) {
            // Reuses the viewer's shared displayRect instead of allocating, so its contents are
            // overwritten on each tap.
            rect = displayRect;
            rect.set(0F, 0F, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // Maps the drawable's intrinsic bounds through the draw matrix to get its on-screen
            // rect; a 100x50 drawable at scale 2 with no offset becomes 0,0 to 200,100.
            matrix.mapRect(rect);
        } else {
            // With no drawable there are no bounds, so the tap is reported as not on the photo.
            rect = null;
        }

        final float x = e.getX();
        final float y = e.getY();

        final TapHandler tapHandler = viewer.tapHandler;
        if (tapHandler != null) {
            // Assumes the handler is a ViewerTapHandler targeting a MediaViewerActivity; any other
            // type throws ClassCastException. The controls toggle whether or not the tap hit the
            // image.
            final MediaViewerActivity activity = (MediaViewerActivity) ((ViewerTapHandler) tapHandler).target;
            activity.setControlsVisible(!activity.controlsVisible);
        }

        // Check to see if the user tapped on the photo
        if (rect != null && rect.contains(x, y)) {
            rect.width();
            rect.height();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        final ImageZoomController viewer = this.viewer;
        boolean result = true;

        try {
            float scale = viewer.getScale();
            float x = e.getX();
            float y = e.getY();

            // Double tap steps the zoom up: below min goes to min, from min up to mid goes to mid,
            // below max goes to max, otherwise back to min. With min 1 and mid 2, scale 1.5 goes to 2.
            if (scale < viewer.minScale) {
                viewer.setScale(viewer.minScale, x, y, true);
            } else if (scale >= viewer.minScale && scale < viewer.midScale) {
                viewer.setScale(viewer.midScale, x, y, true);
            } else if (scale < viewer.maxScale) {
                viewer.setScale(viewer.maxScale, x, y, true);
            } else {
                viewer.setScale(viewer.minScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
            // An out-of-bounds error while rescaling is swallowed and the tap is still reported as
            // handled.
            result = true;
        }

        return result;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        // Returning false leaves the events inside a double tap to other handling.
        return false;
    }
}
