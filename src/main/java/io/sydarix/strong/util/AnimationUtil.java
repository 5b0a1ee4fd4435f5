/*
 * Helpers that animate a view's size and play circular reveal and exit animations. The two size
 * methods each drive an int ValueAnimator with a fast-out-slow-in curve and write every frame's
 * value into the view's layout params. Each size method can also pass that value to an optional
 * callback. The reveal waits for the view's next layout pass before it starts, while the exit
 * starts at once. Both start startColorAnimation for the same duration, so the background color
 * moves through the given colors while the circle grows or shrinks. RevealAnimationSetting carries
 * the center, bounds and duration, and is Parcelable so it can be passed between components.
 */
package io.sydarix.strong.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;

public class AnimationUtil {

    /**
     * A view that can close itself and call the listener when done; startCircularExitAnimation
     * calls OnDismissedListener.onDismissed when its exit animation ends.
     */
    public interface Dismissible {
        void dismiss(OnDismissedListener listener);

        interface OnDismissedListener {
            void onDismissed();
        }
    }

    /**
     * Gets each int value an animator produces, called once per frame after the layout params are
     * set.
     */
    public interface HeightAnimationUpdate {
        void newHeight(int newHeight);
    }

    /**
     * The center is the circle's origin in the view's coordinates, endWidth and endHeight bound
     * the area the radius must cover, and duration is in milliseconds for both the circle and the
     * color animation.
     */
    public static class RevealAnimationSetting implements Parcelable {
        public int centerX;
        public int centerY;
        public int endWidth;
        public int endHeight;
        public int duration;

        public RevealAnimationSetting(int centerX, int centerY, int endWidth, int endHeight, int duration) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.endWidth = endWidth;
            this.endHeight = endHeight;
            this.duration = duration;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; reorder both together
         * or the values land in the wrong fields.
         */
        protected RevealAnimationSetting(Parcel in) {
            centerX = in.readInt();
            centerY = in.readInt();
            endWidth = in.readInt();
            endHeight = in.readInt();
            duration = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(centerX);
            dest.writeInt(centerY);
            dest.writeInt(endWidth);
            dest.writeInt(endHeight);
            dest.writeInt(duration);
        }

        /**
         * Parcelable needs this static field to rebuild instances and arrays from a Parcel.
         */
        public static final Creator<RevealAnimationSetting> CREATOR = new Creator<RevealAnimationSetting>() {
            @Override
            public RevealAnimationSetting createFromParcel(Parcel in) {
                return new RevealAnimationSetting(in);
            }

            @Override
            public RevealAnimationSetting[] newArray(int size) {
                return new RevealAnimationSetting[size];
            }
        };
    }

    /**
     * Starts the animation before returning, after startDelay, and returns the animator so the
     * caller can cancel it. The view must already have layout params, since every frame reads and
     * changes them.
     */
    public static ValueAnimator widthAnimation(final View view,
                                               int widthFrom, int widthTo, int duration, long startDelay,
                                               final HeightAnimationUpdate heightAnimationUpdate) {
        ValueAnimator widthAnimator = ValueAnimator.ofInt(widthFrom, widthTo);
        widthAnimator.setInterpolator(new FastOutSlowInInterpolator());
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newWidth = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = newWidth;
                // Setting the params again is what asks for a new layout; changing the field alone
                // would not resize the view.
                view.setLayoutParams(layoutParams);

                if (heightAnimationUpdate != null) {
                    // The callback gets the current width value, even though its method is named
                    // for height.
                    heightAnimationUpdate.newHeight(newWidth);
                }
            }
        });
        widthAnimator.setDuration(duration);
        widthAnimator.setStartDelay(startDelay);
        widthAnimator.start();

        return widthAnimator;
    }

    /**
     * Same as widthAnimation but changes height, and returns nothing, so the caller cannot cancel
     * it.
     */
    public static void expandCollapseAnimation(final View view,
                                               int heightFrom, int heightTo, int duration, long startDelay,
                                               final HeightAnimationUpdate heightAnimationUpdate) {
        ValueAnimator heightAnimator = ValueAnimator.ofInt(heightFrom, heightTo);
        heightAnimator.setInterpolator(new FastOutSlowInInterpolator());
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newHeight = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = newHeight;
                view.setLayoutParams(layoutParams);

                if (heightAnimationUpdate != null) {
                    heightAnimationUpdate.newHeight(newHeight);
                }
            }
        });
        heightAnimator.setDuration(duration);
        heightAnimator.setStartDelay(startDelay);
        heightAnimator.start();
    }

    public static void registerCircularRevealAnimation(final View view,
                                                final RevealAnimationSetting revealSettings,
                                                final int[] colorsAnimation,
                                                final Animator.AnimatorListener animatorListener) {
        // Nothing plays until the view's next layout change, so the reveal is sized against a
        // laid-out view; calling this on a view that is never laid out again shows no animation.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v,
                                       int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed first so the listener runs only once, even though later layout changes
                // would call it again.
                v.removeOnLayoutChangeListener(this);
                int centerX = revealSettings.centerX;
                int centerY = revealSettings.centerY;
                int width = revealSettings.endWidth;
                int height = revealSettings.endHeight;
                int duration = revealSettings.duration;

                // get the width of the right most point to reveal
                int w = Math.max(centerX, width - centerX);
                // get the height of the lowest point to reveal
                int h = Math.max(centerY, height - centerY);
                // get the final diagonal length to be revealed
                float finalRadius = (float) Math.sqrt(w * w + h * h);

                // With center (100, 50) in a 400 by 300 area, w is 300 and h is 250, giving a
                // radius of about 390.5, the distance to the farthest corner, so a circle growing
                // from 0 to that radius covers the whole area.
                Animator animation = ViewAnimationUtils
                        .createCircularReveal(v, centerX, centerY, 0, finalRadius)
                        .setDuration(duration);

                animation.setInterpolator(new FastOutSlowInInterpolator());

                // The caller's listener is optional and only sees the circle animation, not the
                // color one.
                if (animatorListener != null) animation.addListener(animatorListener);

                animation.start();

                // Started right after the circle, with the same duration, so both end at about the
                // same time.
                startColorAnimation(view, colorsAnimation, duration);
            }
        });
    }

    /**
     * Runs at once, shrinking the circle from the full radius to 0, using the same radius math as
     * the reveal.
     */
    public static void startCircularExitAnimation(final View view,
                                                  RevealAnimationSetting revealSettings,
                                                  final int[] colorsAnimation,
                                                  final Dismissible.OnDismissedListener listener,
                                                  final Animator.AnimatorListener animatorListener) {
        int centerX = revealSettings.centerX;
        int centerY = revealSettings.centerY;
        int width = revealSettings.endWidth;
        int height = revealSettings.endHeight;
        int duration = revealSettings.duration;

        // get the width of the right most point to reveal
        int w = Math.max(centerX, width - centerX);
        // get the height of the lowest point to reveal
        int h = Math.max(centerY, height - centerY);
        // get the final diagonal length to be revealed
        float finalRadius = (float) Math.sqrt(w * w + h * h);

        Animator animation = ViewAnimationUtils
                .createCircularReveal(view, centerX, centerY, finalRadius, 0)
                .setDuration(duration);

        animation.setInterpolator(new FastOutSlowInInterpolator());

        // Animator.cancel also calls onAnimationEnd, so onDismissed runs whether the exit finishes
        // or is cancelled.
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onDismissed();
            }
        });

        if (animatorListener != null) animation.addListener(animatorListener);

        animation.start();

        startColorAnimation(view, colorsAnimation, duration);
    }

    /**
     * Each frame replaces the view's background with a plain color. The colors are steps in order,
     * such as start and end, and no interpolator is set, so ValueAnimator's default curve is used.
     */
    private static void startColorAnimation(final View view,
                                            final int[] colorsAnimation,
                                            int duration) {
        ValueAnimator revealColorAnimator = new ValueAnimator();
        revealColorAnimator.setIntValues(colorsAnimation);
        // Without this evaluator the packed ints would be blended as whole numbers and the
        // channels would mix; this one blends alpha, red, green and blue separately.
        revealColorAnimator.setEvaluator(new ArgbEvaluator());
        revealColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (int) animation.getAnimatedValue();
                view.setBackgroundColor(color);
            }
        });
        revealColorAnimator.setDuration(duration);
        revealColorAnimator.start();
    }

}
