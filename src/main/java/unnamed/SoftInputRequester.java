package unnamed;

import android.view.inputmethod.InputMethodManager;

/**
 * Shows the soft keyboard for binding's text field (TaskRunnable3 kind 28, posted once the field
 * can take focus). Nothing in the code builds one.
 */
public final class SoftInputRequester {
    public final InputMethodManager inputMethodManager;
    public final EditTextBinding binding;

    public SoftInputRequester(InputMethodManager inputMethodManager, EditTextBinding binding) {
        this.inputMethodManager = inputMethodManager;
        this.binding = binding;
    }
}
