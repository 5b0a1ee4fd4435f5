/*
 * Forwards each edit of a numeric set field to the callback, together with the field's view id and
 * the bound exercise set, without reformatting the text.
 */
package io.sydarix.strong.log_workout.text_watchers;

import android.text.Editable;

import io.realm.RealmObject;
import io.sydarix.strong.log_workout.TextFieldView;
import io.sydarix.strong.log_workout.ViewHolders.ExerciseSetViewHolder;

public class MetersTextWatcher extends ExerciseSetTextWatcher {
    private TextWatcherCallback callback;
    private TextFieldView textFieldView;

    public MetersTextWatcher(TextFieldView textFieldView, TextWatcherCallback callback) {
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
        // isValid is false once the set is deleted or its Realm is closed, so edits to a stale row
        // are dropped.
        if (!RealmObject.isValid(exerciseSet))
            return;

        // The static flag is shared by all set watchers: SecondsTextWatcher raises it while
        // rewriting its own field, and this watcher then stays quiet.
        if (!ExerciseSetViewHolder.STOP_TEXTWATCHING) {
            // Remove TextWatcher while the callback handles the new text
            textFieldView.inputField.removeTextChangedListener(this);

            String input = editable.toString();

            // Text the callback writes into this field fires nothing here, because the watcher
            // stays detached until the next line.
            callback.onTextPrepared(textFieldView.getId(), input, exerciseSet);

            // Set TextWatcher back
            textFieldView.inputField.addTextChangedListener(this);
        }
    }
}
