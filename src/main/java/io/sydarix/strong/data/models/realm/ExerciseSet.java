/*
 * Stores one exercise set as a Realm object. It keeps two parallel groups of nullable values:
 * actual kilograms, reps, meters, seconds and RPE, and an "expected" copy of each that serves as
 * the target. The transfer and prepare methods copy values between the two groups, either within
 * this set or from another set. Estimated rep maxes, volume, pace and duration are computed from
 * these values, and volume also reads the workout's body weight through setGroup. Personal records
 * are stored as comma-separated enum names in one string, which is parsed every time it is read.
 */
package io.sydarix.strong.data.models.realm;

import android.text.TextUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.sentry.Sentry;
import io.sydarix.strong.common.enums.ExerciseSetTag;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.enums.PersonalRecordType;
import io.sydarix.strong.util.formatters.WeightFormatter;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;
import io.sydarix.strong.util.helpers.RpeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ExerciseSet extends RealmObject {

    /**
     * Identity of the set: equals and hashCode read only this id, so it must be non-null before an
     * instance is compared or hashed, or they throw NullPointerException.
     */
    @PrimaryKey
    @Required
    private String id;
    private int setNumber;
    private boolean isChecked;
    private int tagsValue;

    /**
     * Holds an ExerciseType ordinal, which getVolume compares against, so reordering that enum
     * changes how stored sets are interpreted.
     */
    private int exerciseTypeValue;

    /**
     * Null means "not entered"; the OrExpected getters treat null (not zero) as the signal to fall
     * back to the expected value.
     */
    private Double kilograms;
    private Integer reps;
    private Double meters;
    private Integer seconds;
    private Double expectedKilograms;
    private Integer expectedReps;
    private Double expectedMeters;
    private Integer expectedSeconds;

    private Double rpe;
    private Double expectedRpe;

    /**
     * Comma-separated PersonalRecordType names, read back through getPersonalRecordTypes.
     */
    private String personalRecords;

    /**
     * Needed by setWorkoutAsEdited and by the body-weight branches of getVolume, which both
     * dereference it and its workout.
     */
    private SetGroup setGroup;

    public ExerciseSet() {

    }

    @Override
    public boolean equals(Object obj) {
        // Two sets with identical values but different ids are unequal; use hasEqualValues to
        // compare contents.
        return obj != null && obj instanceof ExerciseSet && getId().equals(((ExerciseSet) obj).getId());
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getId().hashCode();
        return result;
    }

    /**
     * Builds an unmanaged instance that is not in any Realm, and leaves exerciseTypeValue at 0.
     */
    public static ExerciseSet createExerciseSet(SetGroup setGroup, int setNumber) {
        ExerciseSet exerciseSet = new ExerciseSet();
        exerciseSet.setId(UUID.randomUUID().toString());
        exerciseSet.setSetGroup(setGroup);
        exerciseSet.setSetNumber(setNumber);

        return exerciseSet;
    }

    /**
     * Creates a managed object with the new id as its primary key, so this must run inside a Realm
     * write transaction; setGroup must have a non-null exercise.
     */
    public static ExerciseSet createExerciseSet(Realm realm, SetGroup setGroup, int setNumber) {
        ExerciseSet exerciseSet = realm.createObject(ExerciseSet.class, UUID.randomUUID().toString());
        exerciseSet.setSetGroup(setGroup);
        exerciseSet.setSetNumber(setNumber);
        exerciseSet.setExerciseTypeValue(setGroup.getExercise().getExerciseTypeValue());

        return exerciseSet;
    }

    /**
     * Gives the copy a fresh id and copies the number, type, tags and actual values; expected
     * values, the checked flag, records and setGroup are not copied.
     */
    public ExerciseSet duplicate() {
        ExerciseSet newExerciseSet = new ExerciseSet();
        newExerciseSet.setId(UUID.randomUUID().toString());
        newExerciseSet.setSetNumber(this.setNumber);
        newExerciseSet.setExerciseTypeValue(this.exerciseTypeValue);
        newExerciseSet.setTagsValue(this.tagsValue);
        newExerciseSet.transferValuesToValues(this);

        return newExerciseSet;
    }

    public void transferValuesToValues(ExerciseSet exerciseSet) {
        if (exerciseSet == null) return;

        this.setKilograms(exerciseSet.getKilograms());
        this.setReps(exerciseSet.getReps());
        this.setMeters(exerciseSet.getMeters());
        this.setSeconds(exerciseSet.getSeconds());
        this.setRpe(exerciseSet.getRpe());
    }

    public void transferValuesToExpectedValues(ExerciseSet exerciseSet) {
        if (exerciseSet == null) return;

        this.setExpectedKilograms(exerciseSet.getKilograms());
        this.setExpectedReps(exerciseSet.getReps());
        this.setExpectedMeters(exerciseSet.getMeters());
        this.setExpectedSeconds(exerciseSet.getSeconds());
        this.setExpectedRpe(exerciseSet.getRpe());
    }

    public void transferValuesOrExpectedToValues(ExerciseSet exerciseSet) {
        if (exerciseSet == null) return;

        // Each field falls back to the source's expected value when its actual value is null; RPE
        // instead becomes 0 when neither is valid, so it is never null here.
        this.setKilograms(exerciseSet.getKilogramsOrExpectedKilograms());
        this.setReps(exerciseSet.getRepsOrExpectedReps());
        this.setMeters(exerciseSet.getMetersOrExpectedMeters());
        this.setSeconds(exerciseSet.getSecondsOrExpectedSeconds());
        this.setRpe(exerciseSet.getRpeOrExpectedRpe());
    }

    public void clearValues() {
        this.setKilograms(null);
        this.setReps(null);
        this.setMeters(null);
        this.setSeconds(null);
        this.setRpe(null);
    }

    public void clearExpectedValues() {
        this.setExpectedKilograms(null);
        this.setExpectedReps(null);
        this.setExpectedMeters(null);
        this.setExpectedSeconds(null);
        this.setExpectedRpe(null);
    }

    public void transferExpectedValuesToExpectedValues(ExerciseSet exerciseSet) {
        if (exerciseSet == null) return;

        this.setExpectedKilograms(exerciseSet.getExpectedKilograms());
        this.setExpectedReps(exerciseSet.getExpectedReps());
        this.setExpectedMeters(exerciseSet.getExpectedMeters());
        this.setExpectedSeconds(exerciseSet.getExpectedSeconds());
        this.setExpectedRpe(exerciseSet.getExpectedRpe());
    }

    public void transferExpectedValuesToValues(ExerciseSet exerciseSet) {
        if (exerciseSet == null) return;

        this.setKilograms(exerciseSet.getExpectedKilograms());
        this.setReps(exerciseSet.getExpectedReps());
        this.setMeters(exerciseSet.getExpectedMeters());
        this.setSeconds(exerciseSet.getExpectedSeconds());
        this.setRpe(exerciseSet.getExpectedRpe());
    }

    public void transferValuesFromSet(ExerciseSet exerciseSet, boolean transferToExpectedValues) {
        if (exerciseSet == null) return;

        // isInvalid is evaluated on the source before any copying, so it reflects the source's
        // state only.
        boolean exerciseSetIsInvalid = ExerciseTypeHelper.isInvalid(exerciseSet);

        if (transferToExpectedValues) {

            // An invalid source contributes its own expected values; a valid source's actual
            // values become this set's expected values.
            if (exerciseSetIsInvalid) {

                this.transferExpectedValuesToExpectedValues(exerciseSet);
            } else {

                this.transferValuesToExpectedValues(exerciseSet);
            }
        } else {

            this.transferValuesToValues(exerciseSet);

            // Only marks the set as done if the values just copied make this set valid; an invalid
            // result keeps its previous checked state.
            if (ExerciseTypeHelper.isInvalid(this) == false) {

                this.setChecked(true);
            }
        }
    }

    public boolean hasEqualValues(ExerciseSet exerciseSet) {
        // Compares the text rendering produced by ExerciseTypeHelper, so equality follows whatever
        // fields that rendering includes for the type.
        return ExerciseTypeHelper.toString(this).equals(ExerciseTypeHelper.toString(exerciseSet));
    }

    public void setWorkoutAsEdited() {

        this.getSetGroup().getWorkout().setHasLocalChanges(true);
    }

    public Double getKilogramsOrExpectedKilograms() {
        return this.getKilograms() != null ? this.getKilograms() : this.getExpectedKilograms();
    }

    /**
     * Worked example, 100 kg × 5 reps: factor(5)=0.8888 gives a 1RM of about 112.51; for x=3,
     * factor(3)=0.9444 gives about 106.26 kg. Returns 0 when weight or reps are missing or zero.
     */
    public double getXRM(int x) {
        if (x > 12)
            throw new IllegalArgumentException("x > 12");

        double provider1RM = get1RM();
        return provider1RM * factor(x);
    }

    private double get1RM() {
        if (getKilograms() == null || getReps() == null || getKilograms() == 0 || getReps() == 0)
            return 0;

        // Capping at 25 keeps the divisor positive: factor(25)=0.3328, while factor(37) would
        // already be negative.
        int reps = Math.min(getReps(), 25);
        return getKilograms() / factor(reps);
    }

    // Fraction of the one-rep max that can be lifted for the given number of reps
    private static double factor(int reps) {
        // Linear model: 1 rep gives 1.0, and each additional rep lowers the fraction by 0.0278.
        return 1.0278D - reps * 0.0278D;
    }

    public String getXRMString(int x, int decimalPlaces) {
        return getXRMString(getXRM(x), decimalPlaces);
    }

    public String getXRMString(double XRM, int decimalPlaces) {
        // A zero result from missing weight or reps is shown as "-" rather than as a weight.
        if (XRM == 0) return "-";

        return WeightFormatter.getInstance().getKilogramsAsString(XRM, decimalPlaces, false);
    }

    public boolean isCompletedNonWarmUp() {
        return ExerciseSetTag.isWarmUp(this) == false && this.isChecked();
    }

    /**
     * Reps without a weight count as 0 kg, so body-weight types still yield body weight × reps.
     * Dumbbell 20 kg × 10 gives 400; assisted with 80 kg body weight, 30 kg assistance and 8 reps
     * gives (80−30)×8=400.
     */
    public double getVolume() {
        Double kilograms = getKilograms();

        if (kilograms == null) {
            if (reps == null) {
                return 0;
            } else {
                kilograms = 0d;
            }
        }

        if (reps == null) {
            return 0;
        }

        double volume = 0;

        if (this.getExerciseTypeValue() == ExerciseTypeHelper.ExerciseType.DUMBBELL.ordinal()) {
            volume = 2 * kilograms * reps;

        } else if (this.exerciseTypeValue == ExerciseTypeHelper.ExerciseType.ASSISTED_BODY_WEIGHT.ordinal()) {
            double bodyWeightKilograms = this.getSetGroup().getWorkout().getBodyWeightKilograms();
            volume = (bodyWeightKilograms - kilograms) * reps;

        } else if (this.exerciseTypeValue == ExerciseTypeHelper.ExerciseType.WEIGHTED_BODY_WEIGHT.ordinal()) {
            double bodyWeightKilograms = this.getSetGroup().getWorkout().getBodyWeightKilograms();
            volume = (bodyWeightKilograms + kilograms) * reps;

        } else {
            volume = kilograms * reps;
        }

        // Never return a negative volume.
        return volume < 0 ? 0 : volume;
    }

    public Integer getPaceAsSecondsPerKilometer() {
        Double meters = getMeters();
        Integer seconds = getSeconds();

        // Zero or missing distance or time gives null rather than a division by zero.
        if (meters == null || seconds == null || meters == 0 || seconds == 0) return null;

        double km = meters / 1000;
        // 5000 m in 1500 s gives 5 km and 300 s/km; the cast truncates any fraction.
        return (int) (seconds / km);
    }

    // region getters and setters

    public Integer getReps() {
        return this.reps;
    }

    /**
     * The AndSet...Edited setters also flag the owning workout, while the plain setters leave it
     * untouched and need no setGroup.
     */
    public void setRepsAndSetWorkoutAsEdited(Integer reps) {
        this.reps = reps;
        setWorkoutAsEdited();
    }

    public void setReps(Integer reps) {

        this.reps = reps;
    }

    public Integer getExpectedReps() {
        return this.expectedReps;
    }

    public void setExpectedReps(Integer reps) {

        this.expectedReps = reps;
    }

    public Double getKilograms() {
        return this.kilograms;
    }

    public void setKilogramsAndSetAsEdited(Double kilograms) {
        this.kilograms = kilograms;
        setWorkoutAsEdited();
    }


    public void setKilograms(Double kilograms) {
        this.kilograms = kilograms;
    }

    public Double getExpectedKilograms() {
        return this.expectedKilograms;
    }

    public void setExpectedKilograms(Double kilograms) {
        this.expectedKilograms = kilograms;
    }

    public Double getMeters() {
        return this.meters;
    }

    public void setMetersAndSetAsEdited(Double meters) {
        this.meters = meters;
        setWorkoutAsEdited();
    }

    public void setMeters(Double meters) {

        this.meters = meters;
    }

    public Double getExpectedMeters() {
        return this.expectedMeters;
    }

    public void setExpectedMeters(Double meters) {

        this.expectedMeters = meters;
    }

    public Integer getSeconds() {
        return this.seconds;
    }

    public void setSecondsAndSetAsEdited(Integer seconds) {
        this.seconds = seconds;
        setWorkoutAsEdited();
    }

    public void setSeconds(Integer seconds) {

        this.seconds = seconds;
    }

    public Integer getExpectedSeconds() {
        return this.expectedSeconds;
    }

    public void setExpectedSeconds(Integer seconds) {

        this.expectedSeconds = seconds;
    }

    public Double getRpe() {
        return this.rpe;
    }

    public void setRpe(Double rpe) {

        this.rpe = rpe;
    }

    public Double getExpectedRpe() {
        return this.expectedRpe;
    }

    public void setExpectedRpe(Double expectedRpe) {

        this.expectedRpe = expectedRpe;
    }

    /**
     * Validity is decided by RpeHelper, so an RPE that is present but invalid also falls through.
     * Returns 0 instead of null when neither is valid.
     */
    public Double getRpeOrExpectedRpe() {
        if (RpeHelper.isValidRpe(this.rpe))
            return this.rpe;
        else if (RpeHelper.isValidRpe(this.expectedRpe))
            return this.expectedRpe;
        else
            return 0d;
    }

    public SetGroup getSetGroup() {
        return this.setGroup;
    }

    public void setSetGroup(SetGroup setGroup) {

        this.setGroup = setGroup;
    }

    public int getTagsValue() {
        return this.tagsValue;
    }

    public void setTagsValue(int tags) {

        this.tagsValue = tags;
    }

    public int getExerciseTypeValue() {
        return this.exerciseTypeValue;
    }

    public void setExerciseTypeValue(int exerciseType) {

        this.exerciseTypeValue = exerciseType;
    }

    public int getSetNumber() {
        return this.setNumber;
    }

    public void setSetNumber(int setNumber) {

        this.setNumber = setNumber;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean isChecked) {

        this.isChecked = isChecked;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {

        this.id = id;
    }

    /**
     * Counts only names that parse, so a string holding only unrecognized names reports no
     * records.
     */
    public boolean hasPersonalRecords() {
        return this.getPersonalRecordTypes().length > 0;
    }

    private boolean isValidPersonalRecordString(String s) {
        return !TextUtils.isEmpty(s) && !s.equals(",");
    }

    public void setPersonalRecords(String personalRecords) {

        this.personalRecords = personalRecords;
    }

    public String getPersonalRecords() {
        return this.personalRecords;
    }

    public PersonalRecordType[] getPersonalRecordTypes() {
        if (!isValidPersonalRecordString(this.personalRecords))
            return new PersonalRecordType[0];

        // Empty pieces from stray commas fail isValidPersonalRecordString and are skipped. Unknown
        // names are reported to Sentry and dropped instead of aborting the parse.
        final String[] strArray = this.personalRecords.split(",");
        List<PersonalRecordType> typeList = new ArrayList<>();
        for (String s : strArray) {
            if (isValidPersonalRecordString(s)) {
                try {
                    PersonalRecordType type = PersonalRecordType.valueOf(s);
                    typeList.add(type);
                } catch (IllegalArgumentException e) {
                    Sentry.addBreadcrumb("PersonalRecordType was: " + s + ", and an exception was thrown");
                    Sentry.captureException(e);
                }
            }
        }

        PersonalRecordType[] typeArray = new PersonalRecordType[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            typeArray[i] = typeList.get(i);
        }

        return typeArray;
    }

    public void addPersonalRecordType(PersonalRecordType recordType) {
        // When no stored name parses, the whole string is replaced rather than appended to.
        // Otherwise presence is tested by substring match on the raw string, which keeps
        // duplicates out.
        if (hasPersonalRecords() == false) {
            this.personalRecords = recordType.name();
        } else if (this.personalRecords.contains(recordType.name()) == false) {
            this.personalRecords = this.personalRecords + "," + recordType.name();
        }
    }

    public void clearPersonalRecordTypes() {
        this.personalRecords = null;
    }

    // endregion

    public void prepareForLogging() {

        // Moves each planned value into its expected slot and blanks the actual one; RPE and
        // expected RPE are left as they are.
        this.setExpectedKilograms(this.getKilograms());
        this.setKilograms(null);

        this.setExpectedMeters(this.getMeters());
        this.setMeters(null);

        this.setExpectedReps(this.getReps());
        this.setReps(null);

        this.setExpectedSeconds(this.getSeconds());
        this.setSeconds(null);

        this.setChecked(false);

        this.clearPersonalRecordTypes();
    }

    public void prepareForRoutine() {

        // Unlike prepareForLogging, the actual values stay in place alongside the copies.
        this.setExpectedKilograms(this.getKilograms());
        this.setExpectedMeters(this.getMeters());
        this.setExpectedReps(this.getReps());
        this.setExpectedSeconds(this.getSeconds());
        this.setChecked(false);

        this.clearPersonalRecordTypes();
    }

    public boolean shouldNotShowCheckbox(ExerciseSet exerciseSet, LogWorkoutState logWorkoutState) {

        // Checks the set passed in, not this one. The box is hidden when that set is invalid and
        // lacks a complete group of values or expected values, or whenever a routine is being
        // created or edited.
        return (ExerciseTypeHelper.isInvalid(exerciseSet) && ExerciseTypeHelper.containsAllExpectedValuesOrValues(exerciseSet) == false)
               || logWorkoutState.isCreatingNewRoutine() || logWorkoutState == LogWorkoutState.EDIT_ROUTINE;
    }

    public int getEstimatedSetDuration() {
        // Precedence: actual seconds, then expected seconds, then 60 if any reps or weight is
        // present, else 0. For example, 8 reps with no seconds gives 60.
        if (this.getSeconds() != null && this.getSeconds() > 0) {
            return this.getSeconds();
        } else if (this.getExpectedSeconds() != null && this.getExpectedSeconds() > 0) {
            return this.getExpectedSeconds();

            // Sets with reps or weight but no duration count as one minute
        } else if ((this.getReps() != null && this.getReps() > 0)
                   || (this.getExpectedReps() != null && this.getExpectedReps() > 0)
                   || (this.getKilograms() != null && this.getKilograms() > 0)
                   || (this.getExpectedKilograms() != null && this.getExpectedKilograms() > 0)) {
            return 60;
        } else {
            return 0;
        }
    }

    public Double getMetersOrExpectedMeters() {
        return this.getMeters() != null ? this.getMeters() : this.getExpectedMeters();
    }

    public Integer getRepsOrExpectedReps() {
        return this.getReps() != null ? this.getReps() : this.getExpectedReps();
    }

    public Integer getSecondsOrExpectedSeconds() {
        return this.getSeconds() != null ? this.getSeconds() : this.getExpectedSeconds();
    }
}
