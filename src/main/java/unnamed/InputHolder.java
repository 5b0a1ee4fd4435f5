package unnamed;

import android.widget.EditText;

/**
 * A text field with a clear button (ClickDispatcher kind 9 clears editText, then calls update).
 */
public abstract class InputHolder {
    public EditText editText;

    /** Refreshes the holder after its text changed; nothing in the code shows more. */
    public abstract void update();
}
