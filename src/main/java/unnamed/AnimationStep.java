/*
 * Base class for one timed animation step that holds an id, an optional interpolator and a
 * duration; callers set the raw progress and read it back through the interpolator.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class AnimationStep {
    public float progress;
    public final int id;
    public final Interpolator interpolator;
    public final long duration;

    public AnimationStep(int i, Interpolator linearInterpolator, long j) {
        this.id = i;
        this.interpolator = linearInterpolator;
        this.duration = j;
    }

    public float getScale() {
        return 1.0f;
    }

    public long getDuration() {
        return this.duration;
    }

    /**
     * With no interpolator the raw progress is returned unchanged, so a null interpolator behaves
     * as linear.
     */
    public float getInterpolatedProgress() {
        float f = this.progress;
        TimeInterpolator interpolator = this.interpolator;
        return interpolator != null ? interpolator.getInterpolation(f) : f;
    }

    public int getId() {
        return this.id;
    }

    public void setProgress(float f) {
        this.progress = f;
    }
}
