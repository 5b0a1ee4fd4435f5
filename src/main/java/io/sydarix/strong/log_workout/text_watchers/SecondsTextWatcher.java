/*
 * Reformats a duration field as the user types. The text is rewritten in place into a time-like
 * form, and that formatted string is what reaches the callback with the field id and exercise set.
 */
package io.sydarix.strong.log_workout.text_watchers;

import android.text.Editable;

import io.realm.RealmObject;
import io.sydarix.strong.log_workout.TextFieldView;
import io.sydarix.strong.log_workout.ViewHolders.ExerciseSetViewHolder;
import io.sydarix.strong.util.formatters.DurationFormatter;

public class SecondsTextWatcher extends ExerciseSetTextWatcher {
    private final TextWatcherCallback callback;
    private TextFieldView textFieldView;

    public SecondsTextWatcher(TextFieldView textFieldView, TextWatcherCallback callback) {
        this.textFieldView = textFieldView;
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!RealmObject.isValid(exerciseSet))
            return;

        if (!ExerciseSetViewHolder.STOP_TEXTWATCHING) {
            // It raises the shared flag instead of detaching, because editable.replace fires
            // afterTextChanged again on this watcher; the nested call sees the flag and returns.
            ExerciseSetViewHolder.STOP_TEXTWATCHING = true;

            String input = editable.toString();
            // Format input to a time-like format
            input = DurationFormatter.formatTimeInput(input);
            // The whole content is replaced, so the field shows exactly the formatted string
            // passed to the callback.
            editable.replace(0, editable.length(), input);

            // Update Views manually
            callback.onTextPrepared(textFieldView.getId(), input, exerciseSet);

            // The flag is lowered only after the callback, so any watcher checking it also ignores
            // text the callback sets.
            ExerciseSetViewHolder.STOP_TEXTWATCHING = false;
        }
    }
}
