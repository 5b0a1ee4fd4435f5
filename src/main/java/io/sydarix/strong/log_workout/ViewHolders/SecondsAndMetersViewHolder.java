/*
 * Binds an exercise set row with a distance field and a duration field. Stored meters are shown in
 * the distance unit UnitHelper picks for this user and exercise, and typed distance is converted
 * back using the same unit. Durations go through DurationFormatter both ways. Each prepared input
 * is written to the set in its own Realm transaction, after which the checkbox is refreshed.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.content.Context;
import android.view.View;

import io.realm.Realm;
import io.sydarix.strong.R;
import io.sydarix.strong.common.keyboard.InputType;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.log_workout.text_watchers.MetersTextWatcher;
import io.sydarix.strong.log_workout.text_watchers.SecondsTextWatcher;
import io.sydarix.strong.log_workout.text_watchers.TextWatcherCallback;
import io.sydarix.strong.util.formatters.DistanceFormatter;
import io.sydarix.strong.util.formatters.DurationFormatter;
import io.sydarix.strong.util.helpers.UnitHelper;

public class SecondsAndMetersViewHolder extends ExerciseSetViewHolder
        implements TextWatcherCallback {

    public SecondsAndMetersViewHolder(Context context, View itemView, Realm realm, User user, Callback callback) {
        super(context, itemView, realm, user, callback);

        // Each watcher wraps one of the superclass's input fields and reports back through this
        // holder's onTextPrepared.
        firstTextWatcher = new MetersTextWatcher(firstInputField, this);
        secondTextWatcher = new SecondsTextWatcher(secondInputField, this);

        firstInputField.inputField.addTextChangedListener(firstTextWatcher);
        secondInputField.inputField.addTextChangedListener(secondTextWatcher);
    }

    @Override protected InputType getInputTypeForFirstInputField() {return InputType.METERS;}
    @Override protected InputType getInputTypeForSecondInputField() {return InputType.DURATION;}
    @Override protected boolean firstFieldIsEnabled() {return true;}
    @Override protected int getMaxInputLengthForFirstInputField() {return 6;}
    @Override protected int getMaxInputLengthForSecondInputField() {return 7;}

    @Override
    protected String[] firstInputFieldTexts(ExerciseSet exerciseSet) {
        Exercise exercise = exerciseSet.getSetGroup().getExercise();
        // The current and expected strings use the same unit lookup, so the pair is always shown
        // in one unit.
        return new String[]{DistanceFormatter.stringFromMeters(exerciseSet.getMeters(), UnitHelper.getPreferredDistanceUnitValue(user, exercise), true), DistanceFormatter.stringFromMeters(exerciseSet.getExpectedMeters(), UnitHelper.getPreferredDistanceUnitValue(user, exercise), true)};
    }

    @Override
    protected String[] secondInputFieldTexts(ExerciseSet exerciseSet) {
        return new String[]{DurationFormatter.stringFromSeconds(exerciseSet.getSeconds()), DurationFormatter.stringFromSeconds(exerciseSet.getExpectedSeconds())};
    }

    @Override
    public void onTextPrepared(int inputId, final String inputText, final ExerciseSet exerciseSet) {

        // Any id other than the first field is treated as the duration field.
        if (inputId == R.id.first_input_value) {

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Conversion uses the same unit lookup as display, so a value typed in the
                    // unit the field shows is stored back as meters.
                    Double meters = DistanceFormatter.metersFromString(inputText, UnitHelper.getPreferredDistanceUnitValue(user, exerciseSet.getSetGroup().getExercise()));

                    exerciseSet.setMetersAndSetAsEdited(meters);
                }
            });

        } else {

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    exerciseSet.setSecondsAndSetAsEdited(DurationFormatter.secondsFromTimeInput(inputText));
                }
            });
        }

        // Refreshed after either write, so the checkbox matches the stored values.
        updateCheckbox(exerciseSet);
    }

    /**
     * Digits and a colon are accepted, so text such as 1:30 can be typed before
     * secondsFromTimeInput parses it.
     */
    @Override
    protected String getAcceptedInputCharactersForSecondInputField() {return "0123456789:";}


}
