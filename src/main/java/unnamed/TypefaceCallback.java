/*
 * A consumer whose kind byte chooses what accept does with its value. Kinds 0 to 2 apply a
 * received Typeface to a text helper or a text view. Any other kind treats the value as a view
 * holder of a WorkoutItemAdapter whose source is the warm-up sets dialog, and opens that dialog's
 * keyboard in picker mode on the holder item's percentage and reps.
 */
package unnamed;

import android.graphics.Typeface;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;

import io.sydarix.strong.common.keyboard.ButtonsKeyboardView;
import io.sydarix.strong.common.keyboard.NumberKeyboardView;
import io.sydarix.strong.common.keyboard.PickerKeyboardView;
import io.sydarix.strong.common.keyboard.StrongKeyboard;
import io.sydarix.strong.common.keyboard.TimerKeyboardView;
import io.sydarix.strong.ui.log_workout.warm_up.WarmUpSetsActivityDialog;

public final class TypefaceCallback implements ValueConsumer {
    public final byte kind;
    public final Object target;

    public TypefaceCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CompatTextHelper.applyTypeface((CompatTextHelper) target, (Typeface) value);
                break;
            case 1:
                CompatTextViewHelper.applyTypeface((CompatTextViewHelper) target, (Typeface) value);
                break;
            case 2:
                ((AppCompatTextView) target).setTypeface((Typeface) value);
                break;
            default:
                WorkoutItemAdapter workoutItemAdapter = (WorkoutItemAdapter) target;
                BindingViewHolder viewHolder = (BindingViewHolder) value;
                // The holder's adapter position indexes the adapter's items, so a position of -1
                // would make items.get throw.
                BarSetItem warmUpSetItem = (BarSetItem) workoutItemAdapter.items.get(viewHolder.getAdapterPosition());
                WarmUpSetsActivityDialog warmUpSetsActivityDialog = (WarmUpSetsActivityDialog) workoutItemAdapter.source;
                WarmUpFormula workSet = warmUpSetItem.spec;
                warmUpSetsActivityDialog.setWorkSetIndex(workSet);
                int i = workSet.percentage;
                int i2 = workSet.reps;
                WarmUpSetsBinding binding = warmUpSetsActivityDialog.binding;
                // The keyboard cannot be reached without an initialized binding, so this path
                // throws instead.
                if (binding == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                StrongKeyboard strongKeyboard = binding.inputView;
                // The keyboard is shown and reset first. Then the buttons, number and timer
                // keyboards and the dim overlay are hidden before the picker is filled with the
                // percentage and reps.
                strongKeyboard.showKeyboard();
                strongKeyboard.resetKeyboardViews();
                CalendarDialogBinding calendarDialogBinding = strongKeyboard.keyboardViews;
                ((ButtonsKeyboardView) calendarDialogBinding.buttonsKeyboard).setVisibility(View.GONE);
                strongKeyboard.dimOverlay.setVisibility(View.GONE);
                ((NumberKeyboardView) calendarDialogBinding.numberKeyboard).setVisibility(View.GONE);
                ((TimerKeyboardView) calendarDialogBinding.timerKeyboard).setVisibility(View.GONE);
                ((PickerKeyboardView) calendarDialogBinding.pickerKeyboard).showValues(i, i2);
                return;
        }
    }
}
