package io.sydarix.strong.ui.log_workout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.sydarix.strong.R;

/**
 * Lets the bottom sheet behaviour intercept touches only on the sheet's top area while it is fully
 * expanded, or below the sheet's top edge while it is not; all other touches go to the sheet's own
 * onInterceptTouchEvent.
 */
public class LogWorkoutBottomSheetBehavior extends BottomSheetBehavior<CoordinatorLayout> {

    public LogWorkoutBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, CoordinatorLayout parent, MotionEvent event) {
        CoordinatorLayout view = parent;
        // When the sheet is fully expanded (top 0), touches within the workout FAB container's
        // height from the top go to the bottom sheet behaviour.
        if (view.getTop() == 0 && event.getY() < view.findViewById(R.id.workout_fab_container).getHeight()) {
            return super.onInterceptTouchEvent(coordinatorLayout, view, event);
        }
        // Otherwise the sheet view intercepts: the rest of an expanded sheet, or touches at or
        // above the top edge of a sheet that is not expanded.
        if (view.getTop() == 0 || event.getY() <= ((float) view.getTop())) {
            return view.onInterceptTouchEvent(event);
        }
        return super.onInterceptTouchEvent(coordinatorLayout, view, event);
    }
}
