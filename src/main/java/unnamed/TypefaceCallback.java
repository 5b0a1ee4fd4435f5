package unnamed;

import android.graphics.Typeface;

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
                AppCompatTextView.g((AppCompatTextView) target, (Typeface) value);
                break;
            default:
                WorkoutItemAdapter workoutItemAdapter = (WorkoutItemAdapter) target;
                BindingViewHolder viewHolder = (BindingViewHolder) value;
                WarmUpSetItem warmUpSetItem = (WarmUpSetItem) workoutItemAdapter.items.get(viewHolder.getAdapterIndex());
                WarmUpSetsActivityDialog warmUpSetsActivityDialog = (WarmUpSetsActivityDialog) workoutItemAdapter.source;
                WorkSetInfo workSet = warmUpSetItem.workSet;
                warmUpSetsActivityDialog.workSetIndex = workSet;
                int i = workSet.startValue;
                int i2 = workSet.endValue;
                ComponentHolder2 componentHolder2 = warmUpSetsActivityDialog.viewBinding;
                if (componentHolder2 == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                StrongKeyboard strongKeyboard = (StrongKeyboard) componentHolder2.quinary;
                strongKeyboard.showKeyboard();
                strongKeyboard.resetKeyboardViews();
                CalendarDialogBinding calendarDialogBinding = strongKeyboard.keyboardViews;
                ((ButtonsKeyboardView) calendarDialogBinding.buttonsKeyboard).setVisibility(8);
                strongKeyboard.dimOverlay.setVisibility(8);
                ((NumberKeyboardView) calendarDialogBinding.numberKeyboard).setVisibility(8);
                ((TimerKeyboardView) calendarDialogBinding.timerKeyboard).setVisibility(8);
                ((PickerKeyboardView) calendarDialogBinding.pickerKeyboard).showValues(i, i2);
                return;
        }
    }
}
