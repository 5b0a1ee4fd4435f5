package unnamed;

import com.shawnlin.numberpicker.NumberPicker;

import io.sydarix.strong.common.keyboard.PickerKeyboardView;

/**
 * Change listener of one wheel of PickerKeyboardView; wheel is 1 for the left wheel and 0 for the
 * right. The view's PickerInputListener declares no callback, so a change is only kept here.
 */
public final class PickerValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final PickerKeyboardView view;
    public final byte wheel;
    public int value;

    public PickerValueChangeListener(PickerKeyboardView view, byte wheel) {
        this.view = view;
        this.wheel = wheel;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        this.value = newVal;
    }
}
