/*
 * Shows a set whose only value is a duration. The first input field is reported as disabled, so
 * the base class hides it, and the second field takes duration input. Edits to the second field go
 * through a SecondsTextWatcher, which reports back via onTextPrepared. There the text is parsed to
 * seconds and written to the set in a Realm transaction, after which the checkbox state is
 * re-evaluated.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.content.Context;
import android.view.View;

import io.realm.Realm;
import io.sydarix.strong.R;
import io.sydarix.strong.common.keyboard.InputType;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.log_workout.text_watchers.SecondsTextWatcher;
import io.sydarix.strong.log_workout.text_watchers.TextWatcherCallback;
import io.sydarix.strong.util.formatters.DurationFormatter;

public class DurationViewHolder extends ExerciseSetViewHolder implements TextWatcherCallback {

    public DurationViewHolder(Context context, View itemView, Realm realm, User user, Callback callback) {
        super(context, itemView, realm, user, callback);
    
        secondTextWatcher = new SecondsTextWatcher(secondInputField, this);
        secondInputField.inputField.addTextChangedListener(secondTextWatcher);
    }
    
    @Override
    protected InputType getInputTypeForFirstInputField() {
        // The base class never reads this value, because setUpFirstInputField applies input types
        // only when firstFieldIsEnabled is true, and here it returns false.
        return null;
    }
    
    @Override
    protected InputType getInputTypeForSecondInputField() {
        return InputType.DURATION;
    }
    
    @Override
    protected String[] firstInputFieldTexts(ExerciseSet exerciseSet) {
        // These are placeholder texts; updateLeftText still writes them into the hidden first
        // field whenever the checkbox changes.
        return new String[] {"", ""};
    }
    
    @Override
    protected String[] secondInputFieldTexts(ExerciseSet exerciseSet) {
        // Index 0 becomes the field text and index 1 its hint, so the expected duration shows as
        // the hint behind the actual value.
        String actualSeconds = DurationFormatter.stringFromSeconds(exerciseSet.getSeconds());
        String expectedSeconds = DurationFormatter.stringFromSeconds(exerciseSet.getExpectedSeconds());
        return new String[] {actualSeconds, expectedSeconds};
    }
    
    @Override
    protected String getAcceptedInputCharactersForSecondInputField() {
        // These are digits plus the colon; the base-class filter drops any typed or pasted chunk
        // that contains any other character.
        return "0123456789:";
    }
    
    @Override
    protected int getMaxInputLengthForFirstInputField() {
        return 6;
    }
    
    @Override
    protected int getMaxInputLengthForSecondInputField() {
        return 7;
    }
    
    @Override
    public void onTextPrepared(int viewId, String text, final ExerciseSet exerciseSet) {
        // Only edits from the second field are saved, but the checkbox is re-evaluated whatever
        // view id arrives.
        if (viewId == R.id.second_input_value) {
            final String finalText = text;
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    exerciseSet.setSecondsAndSetAsEdited(DurationFormatter.secondsFromTimeInput(finalText));
                }
            });
        }

        updateCheckbox(exerciseSet);
    }

    @Override
    protected boolean firstFieldIsEnabled() {
        return false;
    }
}
