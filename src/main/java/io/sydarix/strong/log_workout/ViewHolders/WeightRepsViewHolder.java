/*
 * Binds an exercise set row with a weight field and a reps field. Stored kilograms, current and
 * expected, are shown in the weight unit UnitHelper picks for this user and exercise, and typed
 * weight is converted back to kilograms with that unit. Reps are parsed as whole numbers, and
 * empty text is stored as null. Each input is written to the set in its own Realm transaction,
 * then the checkbox is refreshed.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import io.realm.Realm;
import io.sydarix.strong.R;
import io.sydarix.strong.common.keyboard.InputType;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.log_workout.text_watchers.RepsTextWatcher;
import io.sydarix.strong.log_workout.text_watchers.TextWatcherCallback;
import io.sydarix.strong.log_workout.text_watchers.WeightTextWatcher;
import io.sydarix.strong.util.formatters.RepsFormatter;
import io.sydarix.strong.util.formatters.WeightFormatter;
import io.sydarix.strong.util.helpers.UnitHelper;

public class WeightRepsViewHolder extends ExerciseSetViewHolder
        implements TextWatcherCallback {

    public WeightRepsViewHolder(Context context, View itemView, Realm realm, User user, Callback callback) {
        super(context, itemView, realm, user, callback);

        // One watcher per field, each handing prepared text back to onTextPrepared on this holder.
        firstTextWatcher = new WeightTextWatcher(firstInputField, this);
        secondTextWatcher = new RepsTextWatcher(secondInputField, this);

        firstInputField.inputField.addTextChangedListener(firstTextWatcher);
        secondInputField.inputField.addTextChangedListener(secondTextWatcher);
    }

    @Override protected InputType getInputTypeForFirstInputField() {return InputType.WEIGHT;}
    @Override protected InputType getInputTypeForSecondInputField() {return InputType.REPS;}
    @Override protected boolean firstFieldIsEnabled() {return true;}
    @Override protected int getMaxInputLengthForFirstInputField() {return 6;}
    @Override protected int getMaxInputLengthForSecondInputField() {return 6;}
    @Override protected String getAcceptedInputCharactersForSecondInputField() {return "0123456789";}


    @Override
    protected String[] firstInputFieldTexts(ExerciseSet exerciseSet) {
        Exercise exercise = exerciseSet.getSetGroup().getExercise();

        // Index 0 holds the logged weight and index 1 the expected weight, both converted with one
        // unit lookup.
        return new String[]{WeightFormatter.getInstance().getKilogramsAsString(exerciseSet.getKilograms(), UnitHelper.getPreferredWeightUnitValue(user, exercise), true), WeightFormatter.getInstance().getKilogramsAsString(exerciseSet.getExpectedKilograms(), UnitHelper.getPreferredWeightUnitValue(user, exercise), true)};
    }

    @Override
    protected String[] secondInputFieldTexts(ExerciseSet exerciseSet) {
        return new String[]{RepsFormatter.stringFromReps(exerciseSet.getReps()), RepsFormatter.stringFromReps(exerciseSet.getExpectedReps())};
    }

    @Override
    public void onTextPrepared(int inputId, final String inputText, final ExerciseSet exerciseSet) {

        // The first field carries weight; any other id is treated as reps.
        if (inputId == R.id.first_input_value) {

            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    Exercise exercise = exerciseSet.getSetGroup().getExercise();
                    // The unit is looked up again at write time, the same way as for display, so
                    // typed weight is read in the unit the field shows.
                    Double kilograms = WeightFormatter.getInstance().kilogramsFromString(inputText, UnitHelper.getPreferredWeightUnitValue(user, exercise));

                    exerciseSet.setKilogramsAndSetAsEdited(kilograms);
                }
            });
        } else {
            Integer reps;
            // Example: "8" stores 8 reps, and empty text stores null, clearing the value instead
            // of writing 0. Parsing happens before the transaction opens, so a parse failure
            // throws before any write.
            if (TextUtils.isEmpty(inputText)) {
                reps = null;
            } else {
                reps = Integer.parseInt(inputText);
            }

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    exerciseSet.setRepsAndSetWorkoutAsEdited(reps);
                }
            });
        }

        // Runs after either write, so the checkbox reflects the stored values.
        updateCheckbox(exerciseSet);
    }

}
