package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * While a cancelled back gesture animates the workout sheet back to its place, keeps the sheet's slide callback in
 * step: a translation of peekOffset * t reads as slide offset 1 - t (as BackCallback's progress handler reports it).
 */
public final class SheetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float peekOffset;
    public final LogWorkoutFragment fragment;
    public final View sheet;

    public SheetUpdateListener(float peekOffset, LogWorkoutFragment fragment, View sheet) {
        this.peekOffset = peekOffset;
        this.fragment = fragment;
        this.sheet = sheet;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (peekOffset != 0f) {
            fragment.sheetCallback.onSlide(sheet, 1f - sheet.getTranslationY() / peekOffset);
        }
    }
}
