package io.sydarix.strong.log_workout;

import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a gesture detector see every touch of a list without claiming it, so child views and the
 * drag helper still get the events (as LogWorkoutActivity's list does).
 */
public class GestureTouchListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetectorCompat detector;

    public GestureTouchListener(GestureDetectorCompat detector) {
        this.detector = detector;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
