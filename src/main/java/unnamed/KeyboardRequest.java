package unnamed;

import io.sydarix.strong.ui.log_workout.TextFieldView;

/**
 * A request to show the keyboard for a text field, or to hide it; textField may be null.
 */
public final class KeyboardRequest {
    public final KeyboardAction type;
    public final TextFieldView textField;

    public KeyboardRequest(KeyboardAction type, TextFieldView textField) {
        this.type = type;
        this.textField = textField;
    }

    public KeyboardRequest(KeyboardAction type) {
        this(type, null);
    }
}
