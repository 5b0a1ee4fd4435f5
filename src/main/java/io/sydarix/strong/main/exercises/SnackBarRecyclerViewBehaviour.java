/*
 * A CoordinatorLayout behavior that keeps the bottom of a RecyclerView clear of a Snackbar by
 * changing its bottom margin whenever the Snackbar moves.
 */
package io.sydarix.strong.main.exercises;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

public class SnackBarRecyclerViewBehaviour extends CoordinatorLayout.Behavior<RecyclerView> {
    public SnackBarRecyclerViewBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RecyclerView child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RecyclerView child, View dependency) {
        int height = dependency.getHeight();
        float offset = dependency.getTranslationY();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // While the Snackbar rests (translation 0), the margin equals its height. For example, a
        // 48 px Snackbar gives a 48 px margin. During any nonzero translation, such as mid-slide,
        // the margin is 0.
        layoutParams.bottomMargin = offset != 0 ? 0 : height;
        child.setLayoutParams(layoutParams);
        // Returning true tells CoordinatorLayout that the child's layout changed.
        return true;
    }
}
