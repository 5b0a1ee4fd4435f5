/*
 * Runs emoji processing over an EditText as the user types. When emoji data is loaded,
 * onTextChanged processes only the inserted range; in other handled load states it registers a
 * lazily created SpanWatcher with EmojiManager. reprocessText is a static path that reprocesses
 * the whole text and then puts the selection back. The enabled flag switches processing off
 * without removing the watcher.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Starts true; when false, onTextChanged does nothing.
     */
    public boolean enabled;
    /**
     * Created on first need and reused, so later changes register the same watcher object.
     */
    public SpanWatcher spanWatcher;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    // Re-runs emoji processing over the whole text and restores the selection.
    public static void reprocessText(EditText text, int state) {
        // Does nothing unless state is 1 and the view is attached to a window.
        if (state == 1 && text != null && text.isAttachedToWindow()) {
            Editable editableText = text.getEditableText();
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            EmojiManager emojiManager = EmojiManager.getInstance();
            int length;
            // A null editable is processed with length 0.
            if (editableText == null) {
                length = 0;
            } else {
                length = editableText.length();
            }
            emojiManager.process(0, length, 0, editableText);
            // Processing can alter spans, so the saved selection is set back: the full range when
            // both ends are valid, otherwise the one valid end as a cursor. Selection returns -1
            // when there is no selection.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionStart, selectionEnd);
                return;
            }
            if (selectionStart >= 0) {
                Selection.setSelection(editableText, selectionStart);
                return;
            }
            if (selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionEnd);
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        EditText editText = this.editText;
        // Skipped in layout preview, when disabled, before EmojiManager is configured, when more
        // characters were replaced than added (i2 > i3), or when the text carries no spans.
        if (editText.isInEditMode() || !this.enabled || !EmojiManager.isConfigured() || i2 > i3 || !(charSequence instanceof Spannable)) {
            return;
        }
        int i4 = EmojiManager.getInstance().getLoadState();
        // Load state 1 processes only the new text from i to i + i3. States 0 and 3 fall through
        // to registering the watcher, and any other state returns.
        if (i4 != 0) {
            if (i4 == 1) {
                EmojiManager.getInstance().process(i, i + i3, 0, (Spannable) charSequence);
                return;
            } else if (i4 != 3) {
                return;
            }
        }
        EmojiManager emojiManager = EmojiManager.getInstance();
        SpanWatcher spanWatcher = this.spanWatcher;
        if (spanWatcher == null) {
            spanWatcher = new SpanWatcher(editText);
            this.spanWatcher = spanWatcher;
        }
        emojiManager.register(spanWatcher);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
