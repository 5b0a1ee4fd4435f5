/*
 * Reacts to focus changes in a view tree to drive a custom keyboard for text fields in a recycler.
 * When focus lands inside the recycler on a text field view, or on a direct child of one, it
 * reports 48 to the owner, marks the keyboard as dismissing and scrolls to the field. When focus
 * goes anywhere that is not a text field, it posts a task to the keyboard, unless the view losing
 * focus sits three levels below a TimerView.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.common.keyboard.StrongKeyboard;
import io.sydarix.strong.ui.log_workout.TimerView;

public final class FocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final StrongKeyboard keyboard;
    public final RecyclerView recycler;
    public final IntListener owner;

    public FocusListener(StrongKeyboard keyboard, RecyclerView recycler, IntListener owner) {
        this.keyboard = keyboard;
        this.recycler = recycler;
        this.owner = owner;
    }

    @Override
    public void onGlobalFocusChanged(View view, View view2) {
        // Reset on every focus change; only the first branch sets it back to true.
        this.keyboard.isDismissing = false;
        // True only when the newly focused view is the view the recycler reports as focused.
        boolean editable = this.recycler.findFocus() == view2 && view2 != null;
        boolean onField = (view2 instanceof io.sydarix.strong.ui.log_workout.TextFieldView)
                || (view2 != null && (view2.getParent() instanceof io.sydarix.strong.ui.log_workout.TextFieldView));
        if (onField && editable) {
            this.owner.onIndexChanged(48);
            this.keyboard.isDismissing = true;
            this.keyboard.scrollToFieldWhenReady(this.recycler, view2);
        } else if (onField && view != null) {
            if (editable) {
                this.owner.onIndexChanged(16);
            }
        } else {
            // When the view losing focus has a TimerView as its great-grandparent, the keyboard is
            // left untouched.
            if (view != null && view.getParent() != null && view.getParent().getParent() != null
                    && (view.getParent().getParent().getParent() instanceof TimerView)) {
                return;
            }
            this.keyboard.post(new TaskRunnable3(this, (byte) 21));
        }
    }
}
