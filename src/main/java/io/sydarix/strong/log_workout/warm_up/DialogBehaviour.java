/*
 * Keeps a dialog holder inside a CoordinatorLayout clear of the custom StrongKeyboard. Each time
 * the keyboard view changes, the keyboard's top edge is compared with the dialog's bottom. The
 * dialog is then re-centered, lifted by translation, or pinned to the top with its content view
 * resized.
 */
package io.sydarix.strong.log_workout.warm_up;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import io.sydarix.strong.R;
import io.sydarix.strong.common.keyboard.StrongKeyboard;

public class DialogBehaviour extends CoordinatorLayout.Behavior<RelativeLayout> {
    /**
     * The first non-zero measured height of the content view, kept to restore the content when the
     * keyboard has no height.
     */
    private int contentViewHeight;

    public DialogBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout dialogHolder, View dependency) {
        if (dependency instanceof StrongKeyboard) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout dialogHolder, View dependency) {
        StrongKeyboard strongKeyboard = (StrongKeyboard) parent.findViewById(R.id.strong_keyboard);

        int height = strongKeyboard.getHeight();

        View contentView = parent.findViewById(R.id.content);

        if (contentViewHeight == 0) {
            contentViewHeight = contentView.getMeasuredHeight();
        }

        CoordinatorLayout.LayoutParams dialogHolderParams = (CoordinatorLayout.LayoutParams) dialogHolder.getLayoutParams();
        RelativeLayout.LayoutParams contentViewParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();

        if (height == 0) {
            // Keyboard has no height: restore the centered dialog
            dialogHolderParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            contentViewParams.height = contentViewHeight;
            dialogHolder.setTranslationY(0);
        } else {
            // ktRaw is the keyboard's top and dbRaw the dialog's bottom, both in parent
            // coordinates; dbRaw comes from getTop, so any current translation is ignored.
            float ktRaw = strongKeyboard.getY();
            float dialogHeight = dialogHolder.getHeight();
            float dbRaw = dialogHeight + dialogHolder.getTop();

            if (dbRaw > ktRaw) {
                // The dialog is taller than the space above the keyboard, so it is pinned to the
                // top and the content shrinks by the overflow: height 900 with the keyboard at 700
                // cuts 200.
                if (dialogHeight > ktRaw) {
                    dialogHolderParams.gravity = Gravity.TOP;
                    contentViewParams.height = (int) (contentViewParams.height - (dialogHeight - ktRaw));
                    dialogHolder.setTranslationY(0);
                } else {
                    // The dialog fits but overlaps, so it is lifted by the overlap: bottom 1000
                    // over a keyboard top of 800 gives a translationY of -200.
                    float dt = dbRaw - ktRaw;
                    dialogHolder.setTranslationY(-dt);
                }
            } else {
                // There is no overlap, so the content grows by ktRaw minus dialogHeight: a
                // keyboard at 800 and a dialog of 600 add 200.
                contentViewParams.height += (ktRaw - dialogHeight);
                dialogHolder.setTranslationY(0);
            }
        }

        // Reassigning the params requests a layout, so the new gravity and height take effect.
        dialogHolder.setLayoutParams(dialogHolderParams);
        contentView.setLayoutParams(contentViewParams);

        return true;
    }
}
