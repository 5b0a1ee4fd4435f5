/*
 * Animation step for ImageZoomController that runs on the view's animation frames. Each run turns
 * the time since construction into an interpolated fraction, blends start and end progress with
 * it, divides by the base scale and reports the result with the fixed pivot. It reposts itself
 * until the fraction reaches 1.
 */
package unnamed;

public final class ProgressAnimator implements Runnable {

    public final ImageZoomController owner;
    public final float pivotX;
    public final float pivotY;
    public final long startTimeMillis;

    public final float endProgress;

    public final float startProgress;

    public ProgressAnimator(
            ImageZoomController owner,
            float endProgress,
            float startProgress,
            float pivotX,
            float pivotY
    ) {
        this.owner = owner;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        // The clock starts when the animator is constructed, not at its first run.
        this.startTimeMillis = System.currentTimeMillis();
        this.endProgress = endProgress;
        this.startProgress = startProgress;
    }

    @Override
    public void run() {
        final long elapsed = System.currentTimeMillis() - startTimeMillis;
        final float rawDeltaT = elapsed * 1.0f;

        final ImageZoomController controller = owner;
        // For example, durationMillis 300 and elapsed 150 give t 0.5; t stays at 1 once the
        // duration has passed.
        final float t = Math.min(1.0f, rawDeltaT / controller.durationMillis);

        final float progressDeltaT = controller.interpolator.getInterpolation(t);
        final float updateProgress = CollectionUtils2.lerp(startProgress, endProgress, progressDeltaT, endProgress);
        final float finalProgress = updateProgress / controller.getBaseScale();

        controller.progressHandler.onProgress(finalProgress, pivotX, pivotY);

        if (progressDeltaT < 1.0f) {
            controller.view.postOnAnimation(this);
        }
    }
}
