package io.sydarix.strong.log_workout.rest_timer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rest timer ring of the older screens: the ring of the newer ones, fed with elapsed seconds
 * and a duration in seconds.
 */
public class CircleProgressBar extends io.sydarix.strong.ui.log_workout.rest_timer.CircleProgressBar {

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the seconds passed on the ring and the given text in its middle. */
    public void updateProgress(int elapsedSeconds, String text) {
        setProgress(elapsedSeconds);
        setCountDownText(text);
    }

    /** Sets the whole time in seconds. */
    public void setDuration(int duration) {
        setMax(duration);
    }

    /** Empties the ring and its text. */
    public void clear() {
        startMillis = 0L;
        endMillis = 0L;
        animating = false;
        setProgress(0f);
        setCountDownText("");
        setDurationText("");
    }
}
