/*
 * Passes each weight edit straight to the callback with the field id and exercise set. The watcher
 * is detached while the callback runs so the callback's own writes to the field do not loop back.
 */
package io.sydarix.strong.log_workout.text_watchers;

import android.text.Editable;

import io.realm.RealmObject;
import io.sydarix.strong.log_workout.TextFieldView;
import io.sydarix.strong.log_workout.ViewHolders.ExerciseSetViewHolder;

public class WeightTextWatcher extends ExerciseSetTextWatcher {
    private TextFieldView textFieldView;
    private TextWatcherCallback callback;

    public WeightTextWatcher(TextFieldView textFieldView, TextWatcherCallback callback) {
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
            // Without this removal, any text the callback writes would call afterTextChanged again
            // and trigger a nested callback.
            textFieldView.inputField.removeTextChangedListener(this);

            callback.onTextPrepared(textFieldView.getId(), editable.toString(), exerciseSet);

            // Set TextWatcher back
            textFieldView.inputField.addTextChangedListener(this);
        }
    }
}
