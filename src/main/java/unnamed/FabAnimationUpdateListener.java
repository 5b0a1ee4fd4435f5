/*
 * Drives each frame of a floating action button animation from the animator's current fraction.
 * Alpha goes through Interpolation.lerpInRange over the fraction range 0 to 0.2. Scale X and scale
 * Y each start from their own value and end at one shared end scale. The icon scale is
 * interpolated, stored on the host, and passed with the shared Matrix to the host's
 * updateImageMatrix. The matrix is then set on the button, so the same Matrix instance is
 * rewritten and reapplied on every tick.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float endAlpha;
    public final float startScaleX;
    public final Matrix matrix;
    public final float endScale;
    public final float startScaleY;
    public final float endIconScale;
    public final FabHost host;
    public final float startIconScale;
    public final float startAlpha;

    public FabAnimationUpdateListener(FabHost fabHost, float f, float f2, float f3, float f4, float f5, float f6, float f7, Matrix matrix) {
        this.host = fabHost;
        this.startAlpha = f;
        this.endAlpha = f2;
        this.startScaleX = f3;
        this.endScale = f4;
        this.startScaleY = f5;
        this.startIconScale = f6;
        this.endIconScale = f7;
        this.matrix = matrix;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is cast to Float, so the animator must produce float values; any
        // other type throws ClassCastException here.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        FabHost fabHost = this.host;
        FloatingActionButton floatingActionButton = fabHost.button;
        floatingActionButton.setAlpha(Interpolation.lerpInRange(this.startAlpha, this.endAlpha, 0.0f, 0.2f, floatValue));
        float f = this.startScaleX;
        float f2 = this.endScale;
        floatingActionButton.setScaleX(Interpolation.lerp(f, f2, floatValue));
        float f3 = this.startScaleY;
        floatingActionButton.setScaleY(Interpolation.lerp(f3, f2, floatValue));
        float f4 = this.startIconScale;
        float f5 = this.endIconScale;
        fabHost.iconScale = Interpolation.lerp(f4, f5, floatValue);
        // The same interpolation is computed again rather than read back from fabHost.iconScale;
        // both give the same value for this fraction.
        float scale = Interpolation.lerp(f4, f5, floatValue);
        Matrix matrix = this.matrix;
        fabHost.updateImageMatrix(scale, matrix);
        // This runs after updateImageMatrix, so the button receives the matrix as updated for this
        // frame.
        floatingActionButton.setImageMatrix(matrix);
    }
}
