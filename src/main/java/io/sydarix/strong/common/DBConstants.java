/*
 * Holds string keys naming stored fields, plus four class names, so callers share one spelling of
 * each. Dotted values such as "workout.inProgress" chain a link field with a field of the linked
 * object, going up to three levels deep in "workout.originRoutine.uniqueId" and
 * "setGroup.exercise.objectId". Values are matched case-sensitively, so changing a value changes
 * the field it names, while renaming a constant only affects code that refers to it.
 */
package io.sydarix.strong.common;

/**
 * Only static constants; there is no instance state.
 */
public class DBConstants {
    public static final String HAS_PURCHASED_PRO_FOREVER = "hasPurchasedPROForever";
    public static final String ID = "id";
    public static final String IS_GLOBAL = "isGlobal";
    public static final String OBJECT_ID = "objectId";
    public static final String UPDATED_AT = "updatedAt";
    public static final String ORIGIN_OBJECT_ID = "originObjectId";
    public static final String ORIGIN_SET_GROUP = "originSetGroup";
    public static final String DATA = "data";
    public static final String VALUE = "value";
    public static final String TYPE = "type";
    public static final String ORIGIN_ROUTINE = "originRoutine";
    /**
     * Built from ORIGIN_ROUTINE and UNIQUE_ID joined by a dot; a change to either value must be
     * repeated here and in WORKOUT_ORIGIN_ROUTINE_UNIQUE_ID.
     */
    public static final String ORIGIN_ROUTINE_UNIQUE_ID = "originRoutine.uniqueId";
    public static final String USERNAME = "username";
    public static final String EMAIL = "email";
    public static final String HEIGHT = "height";
    public static final String BODY_WEIGHT_KILOGRAMS = "bodyWeightKilograms";
    public static final String LENGTH_UNIT_VALUE = "lengthUnitValue";
    public static final String WEIGHT_UNIT_VALUE = "weightUnitValue";
    public static final String MEASUREMENT_TYPE_VALUE = "measurementTypeValue";
    public static final String DISTANCE_UNIT_VALUE = "distanceUnitValue";
    public static final String STATISTICS_DATE = "statisticsDate";
    public static final String IS_HIDDEN = "isHidden";
    public static final String WIDTH = "width";
    public static final String START_DATE = "startDate";
    public static final String COMPLETION_DATE = "completionDate";
    public static final String IN_PROGRESS = "inProgress";
    public static final String ROUTINE = "routine";
    public static final String NOTES = "notes";
    /**
     * The workout-prefixed paths reuse the plain field names inProgress, isGlobal, completionDate
     * and startDate, so a rename must touch both forms.
     */
    public static final String WORKOUT_IN_PROGRESS = "workout.inProgress";
    public static final String WORKOUT_IS_GLOBAL = "workout.isGlobal";
    public static final String WORKOUT_COMPLETION_DATE = "workout.completionDate";
    public static final String WORKOUT_START_DATE = "workout.startDate";
    public static final String WORKOUT_ORIGIN_ROUTINE_UNIQUE_ID = "workout.originRoutine.uniqueId";
    public static final String NAME = "name";
    public static final String EXERCISE_TYPE_VALUE = "exerciseTypeValue";
    public static final String INSTRUCTIONS = "instructions";
    public static final String IS_CHECKED = "isChecked";
    public static final String BODY_PARTS = "bodyParts";
    public static final String TAGS_VALUE = "tagsValue";
    public static final String EXERCISE_TYPE = "exerciseType";
    public static final String UNIQUE_ID = "uniqueId";
    /**
     * The constant name and value differ: the stored field is warmupTimerDuration.
     */
    public static final String EXERCISE_WARM_UP_REST_TIMER = "warmupTimerDuration";
    public static final String AVATAR = "avatar";
    /**
     * The setGroup-prefixed paths mirror OBJECT_ID, COMPLETION_DATE, UNIQUE_ID and IS_HIDDEN; the
     * exercise and user ones go two links deep.
     */
    public static final String WORKOUT_OBJECT_ID = "workout.objectId";
    public static final String SETGROUP_OBJECT_ID = "setGroup.objectId";
    public static final String SETGROUP_COMPLETION_DATE = "setGroup.completionDate";
    public static final String SETGROUP_UNIQUE_ID = "setGroup.uniqueId";
    public static final String SETGROUP_EXERCISE_OBJECT_ID = "setGroup.exercise.objectId";
    public static final String SETGROUP_EXERCISE_UNIQUE_ID = "setGroup.exercise.uniqueId";
    public static final String SETGROUP_USER_OBJECT_ID = "setGroup.user.objectId";
    public static final String SETGROUP_IS_HIDDEN = "setGroup.isHidden";

    /**
     * The constant name says EXERCISE_SETS while the value ends in parseSets; only the value is
     * matched.
     */
    public static final String PARSE_SET_GROUPS_PARSE_EXERCISE_SETS = "parseSetGroups.parseSets";
    public static final String PARSE_SET_GROUPS_PARSE_EXERCISE = "parseSetGroups.parseExercise";
    public static final String PARSE_EXERCISE = "parseExercise";
    public static final String IS_DEFAULT = "isDefault";
    public static final String INDEX = "index";
    public static final String PARSE_SETS_DICTIONARY = "parseSetsDictionary";
    public static final String PERCENTAGE = "percentage";
    public static final String PARAMETERS = "parameters";
    public static final String EXPECTED_REPS = "expectedReps";
    public static final String SUPER_SET_ORDER = "superSetOrder";
    public static final String EXPECTED_RPE = "expectedRpe";
    public static final String PERSONAL_RECORDS = "personalRecords";
    public static final String GOAL = "goal";
    public static final String GOALS = "goals";
    public static final String MATT_EXPIRATION_DATE = "mattExpirationDate";
    public static final String PARSE_ROUTINE = "parseRoutine";
    public static final String PARSE_ORIGIN_ROUTINE = "parseOriginRoutine";
    public static final String PARSE_SET_GROUPS = "parseSetGroups";
    public static final String BUILD = "build";
    public static final String LAST_VERSION = "lastVersion";
    public static final String LAST_OS_VERSION = "lastOSVersion";
    public static final String COLOR = "color";
    public static final String PINNED_NOTES = "pinnedNotes";
    public static final String METERS = "meters";
    public static final String SECONDS = "seconds";
    public static final String EXERCISE_ID = "exerciseId";
    public static final String POUNDS = "pounds";
    public static final String KILOGRAMS = "kilograms";
    /**
     * Deprecated, but kept with its value so existing references still compile, with a deprecation
     * warning.
     */
    @Deprecated
    public static final String EXERCISE_PREFERRED_PR_TYPES_VALUES = "exercisePreferredPRTypesValues";
    public static final String EXERCISE_BARS = "exerciseBars";
    public static final String EXERCISE_WEIGHT_UNIT_VALUES = "exerciseWeightUnitValues";
    public static final String EXERCISE_DISTANCE_UNIT_VALUES = "exerciseDistanceUnitValues";
    public static final String BARS = "bars";
    public static final String DEFAULT_BAR = "defaultBar";
    public static final String HAS_CREATED_DEFAULT_BAR_TYPES = "hasCreatedDefaultBarTypes";
    /**
     * The value is timezoneId, not timezone.
     */
    public static final String TIMEZONE = "timezoneId";
    public static final String FIRST_WEEKDAY = "firstWeekday";
    public static final String USER = "user";
    /**
     * Same prefix style as the setGroup paths, here through a user link.
     */
    public static final String USER_OBJECT_ID = "user.objectId";
    /**
     * Routine-prefixed path of UNIQUE_ID; ROUTINE_OBJECT_ID below is private, so other classes can
     * use only this one.
     */
    public static final String ROUTINE_UNIQUE_ID = "routine.uniqueId";
    private static final String ROUTINE_OBJECT_ID = "routine.objectId";
    /**
     * Unlike the field keys, these four values are capitalized class names.
     */
    public static final String PARSE_EXERCISE_CLASSNAME = "ParseExercise";
    public static final String PARSE_WORKOUT_CLASSNAME = "ParseWorkout";
    public static final String PARSE_MEASUREMENT_CLASSNAME = "ParseMeasurement";
    public static final String PARSE_WIDGET_CLASSNAME = "ParseWidget";
    public static final String WORKOUTS = "workouts";
    public static final String LAST_ADDED_DATE = "lastAddedDate";
    public static final String IS_ACTIVE = "isActive";
    public static final String IS_ARCHIVED = "isArchived";
    public static final String RPE = "rpe";
    public static final String WEIGHT = "weight";
    public static final String REPS = "reps";
    public static final String LOGGED_OUTSIDE_STRONG = "loggedOutsideStrong";
    public static final String WORKOUTS_PER_WEEK_GOAL = "workoutsPerWeekGoal";
    public static final String SET_NUMBER = "setNumber";
    /**
     * The expected values use the same unit words as KILOGRAMS, METERS and SECONDS above, with an
     * expected prefix.
     */
    public static final String EXPECTED_KILOGRAMS = "expectedKilograms";
    public static final String EXPECTED_METERS = "expectedMeters";
    public static final String EXPECTED_SECONDS = "expectedSeconds";
    public static final String IS_PERSONAL_RECORD = "isPersonalRecord";
    public static final String HAS_LOCAL_CHANGES = "hasLocalChanges";
    public static final String LAST_SYNCED_MEASUREMENTS_TIMESTAMP = "lastSyncedMeasurementsTimestamp";
    public static final String GOOGLE_FIT_UUID = "googleFitUUID";
    public static final String EVER_SYNCED = "everSynced";
    /**
     * The names end in _KEY, but the values are plain field names without that suffix.
     */
    public static final String HAS_PURCHASED_UNLOCK_STRONG_KEY = "hasPurchasedUnlockStrong";
    public static final String HAS_PURCHASED_COMBO_PACK_KEY = "hasPurchasedComboPack";
    public static final String HAS_PURCHASED_POWER_PACK_KEY = "hasPurchasedPowerPack";
    public static final String PRO_EXPIRATION_DATE = "proExpirationDate";
    public static final String IS_SAVED_TO_GOOGLE_FIT = "isSavedToGoogleFit";
    public static final String PERSISTENT_NOTES = "persistentNotes";
    public static final String TIMER_DURATION = "timerDuration";
    public static final String TIMER_VIBRATE = "timerVibrate";
    public static final String REST_TIMER_SOUND = "restTimerSound";
    public static final String PREVIOUS_SET_FROM_SAME_ROUTINE = "previousSetFromSameRoutine";

}
