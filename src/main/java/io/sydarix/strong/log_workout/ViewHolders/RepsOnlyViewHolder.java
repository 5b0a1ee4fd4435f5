/*
 * Binds an exercise set row that records only repetitions: the first field is disabled and shows
 * empty strings, and the second shows the current and expected reps. Text from the second field's
 * watcher arrives in onTextPrepared, which stores it on the set inside a Realm transaction and
 * then refreshes the checkbox.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import io.realm.Realm;
import io.sydarix.strong.R;
import io.sydarix.strong.common.keyboard.InputType;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.log_workout.text_watchers.RepsTextWatcher;
import io.sydarix.strong.log_workout.text_watchers.TextWatcherCallback;
import io.sydarix.strong.util.formatters.RepsFormatter;

public class RepsOnlyViewHolder extends ExerciseSetViewHolder
        implements TextWatcherCallback {

    public RepsOnlyViewHolder(Context context, View itemView, Realm realm, User user, Callback callback) {
        super(context, itemView, realm, user, callback);

        secondTextWatcher = new RepsTextWatcher(secondInputField, this);

        secondInputField.inputField.addTextChangedListener(secondTextWatcher);
    }

    @Override protected InputType getInputTypeForFirstInputField() {return null;}
    @Override protected InputType getInputTypeForSecondInputField() {return InputType.REPS;}
    @Override protected String[] firstInputFieldTexts(ExerciseSet exerciseSet) {return new String[]{"", ""};}
    @Override protected String[] secondInputFieldTexts(ExerciseSet exerciseSet) {return new String[]{RepsFormatter.stringFromReps(exerciseSet.getReps()), RepsFormatter.stringFromReps(exerciseSet.getExpectedReps())};}
    @Override protected boolean firstFieldIsEnabled() {return false;}
    @Override protected int getMaxInputLengthForFirstInputField() {return 6;}
    @Override protected int getMaxInputLengthForSecondInputField() {return 6;}
    @Override protected String getAcceptedInputCharactersForSecondInputField() {return "0123456789";}

    @Override
    public void onTextPrepared(int inputId, String inputText, final ExerciseSet exerciseSet) {

        if (inputId == R.id.second_input_value) {
            Integer reps;
            // Empty text clears the reps to null rather than storing 0; for example "12" stores
            // 12.
            if (TextUtils.isEmpty(inputText)) {
                reps = null;
            } else {
                // Parsed before the transaction opens, so text that is not a number throws before
                // any write begins.
                reps = Integer.parseInt(inputText);
            }

            // Realm writes must run inside a transaction; executeTransaction runs this one on the
            // calling thread and commits before returning.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    exerciseSet.setRepsAndSetWorkoutAsEdited(reps);
                }
            });
        }

        // Runs for any input id and after the write, so the checkbox reflects the stored reps.
        updateCheckbox(exerciseSet);
    }

}
