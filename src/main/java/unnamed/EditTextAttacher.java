/*
 * Moves the host's text watcher from the previously attached edit text to the one inside a given
 * TextInputLayout, then passes the new edit text to the current icon delegate and reapplies that
 * delegate to the host.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextAttacher {
    public final TextInputHost host;

    public EditTextAttacher(TextInputHost host) {
        this.host = host;
    }

    public final void bindEditText(TextInputLayout editText) {
        EditTextWatcher textWatcher = host.textWatcher;
        // Rebinding the same edit text returns early, so the watcher is never added twice.
        if (host.attachedEditText == editText.getEditText()) {
            return;
        }
        if (host.attachedEditText != null) {
            TextView textView = host.attachedEditText;
            textView.removeTextChangedListener(textWatcher);
            TextView textView2 = host.attachedEditText;
            // Clears the focus listener only when it belongs to the current icon delegate, leaving
            // a listener set by other code in place.
            if (textView2.getOnFocusChangeListener() == host.currentIconDelegate().focusChangeListener()) {
                TextView textView3 = host.attachedEditText;
                textView3.setOnFocusChangeListener(null);
            }
        }
        host.attachedEditText = editText.getEditText();
        // The layout may hold no edit text; in that case no watcher is added, but the delegate is
        // still called, with null.
        if (host.attachedEditText != null) {
            TextView textView4 = host.attachedEditText;
            textView4.addTextChangedListener(textWatcher);
        }
        IconDelegate viewContext = host.currentIconDelegate();
        EditText editor = host.attachedEditText;
        viewContext.attachEditText(editor);
        host.applyIconDelegate(host.currentIconDelegate());
    }
}
