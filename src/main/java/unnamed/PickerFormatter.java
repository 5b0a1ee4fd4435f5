package unnamed;

import com.shawnlin.numberpicker.NumberPicker;

import io.sydarix.strong.util.formatters.DurationFormatter;

/**
 * Labels of the number pickers, chosen by kind. Kind 15: the rest timer's custom duration picker,
 * whose values are steps of 5 seconds (24 shows "2:00").
 */
public final class PickerFormatter implements NumberPicker.Formatter {
    public final byte kind;

    public PickerFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public String format(int value) {
        switch (kind) {
            default:
                return DurationFormatter.stringFromSeconds(value * 5);
        }
    }
}
