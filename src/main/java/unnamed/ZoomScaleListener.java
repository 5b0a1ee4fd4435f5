/*
 * Forwards pinch-scale gestures to a view's zoom controller, scaling about the gesture's focus
 * point.
 */
package unnamed;

import android.view.ScaleGestureDetector;

public final class ZoomScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final ZoomableView canvasView;

    public ZoomScaleListener(ZoomableView canvasView) {
        this.canvasView = canvasView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        // A NaN or infinite factor is reported as unhandled. A negative finite factor is ignored
        // but still returns true.
        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
            return false;
        }
        if (factor >= 0.0f) {
            canvasView.zoomController.scaleBy(factor, detector.getFocusX(), detector.getFocusY());
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true accepts the gesture, so the detector goes on to deliver onScale calls.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }
}
