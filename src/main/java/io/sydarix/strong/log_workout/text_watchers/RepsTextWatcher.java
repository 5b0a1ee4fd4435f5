package io.sydarix.strong.log_workout.text_watchers;

import android.text.Editable;

import io.realm.RealmObject;
import io.sydarix.strong.log_workout.TextFieldView;
import io.sydarix.strong.log_workout.ViewHolders.ExerciseSetViewHolder;

/**
 * Passes a reps field's text to the callback. The field only accepts digits, so the text needs no
 * rewriting here.
 */
public class RepsTextWatcher extends ExerciseSetTextWatcher {
    private TextWatcherCallback callback;
    private TextFieldView textFieldView;

    public RepsTextWatcher(TextFieldView textFieldView, TextWatcherCallback callback) {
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
            // Remove TextWatcher while the callback handles the new text
            textFieldView.inputField.removeTextChangedListener(this);

            callback.onTextPrepared(textFieldView.getId(), editable.toString(), exerciseSet);

            // Set TextWatcher back
            textFieldView.inputField.addTextChangedListener(this);
        }
    }
}
