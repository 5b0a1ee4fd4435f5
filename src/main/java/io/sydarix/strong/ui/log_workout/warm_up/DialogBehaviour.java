/*
 * Moves and resizes a dialog inside a CoordinatorLayout so it stays above the on-screen
 * StrongKeyboard. The coordinator uses layoutDependsOn to link the dialog to the keyboard and then
 * calls onDependentViewChanged whenever the keyboard changes. That method either centres the
 * dialog, shifts it up, or pins it to the top, and it resizes the calculator layout inside the
 * dialog.
 */
package io.sydarix.strong.ui.log_workout.warm_up;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import io.sydarix.strong.R;
import io.sydarix.strong.common.keyboard.StrongKeyboard;


public class DialogBehaviour extends CoordinatorLayout.Behavior<View> {

    /**
     * Calculator height captured on the first change and restored when the keyboard is hidden; 0
     * means it has not been captured yet.
     */
    public int defaultHeight;

    public DialogBehaviour(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout coordinatorLayout, View dependency, View dialog) {
        RelativeLayout child = (RelativeLayout) dependency;
        return dialog instanceof StrongKeyboard;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View dependency, View dialog) {
        RelativeLayout dialogLayout = (RelativeLayout) dependency;
        StrongKeyboard keyboard = (StrongKeyboard) coordinatorLayout.findViewById(R.id.keyboard);
        int keyboardHeight = keyboard.getHeight();
        View calcLayout = coordinatorLayout.findViewById(R.id.warm_up_calculator_main_layout);

        if (defaultHeight == 0)
            defaultHeight = calcLayout.getMeasuredHeight();

        var dialogLayoutParams = (CoordinatorLayout.LayoutParams) dialogLayout.getLayoutParams();
        var calcLayoutParams = (RelativeLayout.LayoutParams) calcLayout.getLayoutParams();


        // A keyboard of zero height counts as hidden.
        if (keyboardHeight == 0) {
            dialogLayoutParams.gravity = Gravity.CENTER;
            calcLayoutParams.height = defaultHeight;
            dialogLayout.setTranslationY(0);
        } else {
            float keyboardTop = keyboard.getY();
            float height = dialogLayout.getHeight();
            float bottom = dialogLayout.getY() + height;

            // Example: keyboard top 800 and a 600 px dialog at y 300 ending at 900 overlap by 100,
            // and since 600 fits above 800 the dialog is raised 100 px. A dialog taller than 800
            // would instead be pinned to the top and the calculator cut by the excess.
            if (bottom > keyboardTop) {
                if (height > keyboardTop) {
                    dialogLayoutParams.gravity = Gravity.TOP;
                    calcLayoutParams.height -= (height - keyboardTop);
                } else {
                    dialogLayout.setTranslationY(-(bottom - keyboardTop));
                }
            } else {
                calcLayoutParams.height += (keyboardTop - height);
            }
        }

        dialogLayout.setLayoutParams(dialogLayoutParams);
        calcLayout.setLayoutParams(calcLayoutParams);

        // Returning true tells the coordinator the dialog's layout changed.
        return true;
    }
}
