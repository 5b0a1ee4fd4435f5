/*
 * Limits where the bottom sheet's drag handling sees touches: when the sheet's top is at 0, only
 * touches on its action bar; otherwise only touches below its top edge. Other touches go to the
 * sheet view's own interception.
 */
package io.sydarix.strong.log_workout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.sydarix.strong.R;

public class LogWorkoutBottomSheetBehavior extends BottomSheetBehavior<CoordinatorLayout>{

    public LogWorkoutBottomSheetBehavior(Context context, AttributeSet ats) {
        super(context, ats);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, CoordinatorLayout child, MotionEvent event) {

        // For example, with the top at 0 and a 56px action bar, a touch at y=30 can start a drag,
        // while one at y=200 goes to the sheet content.
        if (child.getTop() == 0 && event.getY() < child.findViewById(R.id.log_workout_actionbar).getHeight()) {
            return super.onInterceptTouchEvent(parent, child, event);
        }else if(child.getTop() != 0 && event.getY() > child.getTop()){
            return super.onInterceptTouchEvent(parent, child, event);
        }
        return child.onInterceptTouchEvent(event);
    }
}
