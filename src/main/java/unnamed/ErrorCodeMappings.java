/*
 * Builds, once in the static initializer, a table that turns each ErrorCode constant's ordinal
 * into a small fixed integer from 1 to 22, so code switching on an ErrorCode can branch on these
 * numbers instead of on ordinals. Constants not listed keep the value 0. Each entry is filled in
 * its own try block, so one failing lookup does not stop the rest of the table from being filled.
 */
package unnamed;

public abstract class ErrorCodeMappings {
    public static final int[] $SwitchMap$unnamed$ErrorType;

    static {
        // Sized by values().length, so every ordinal is a valid index, and slots default to 0
        // until assigned.
        int[] mapping = new int[ErrorCode.values().length];
        try {
            mapping[ErrorCode.NO_NETWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.TRY_AGAIN_LATER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.TOO_MANY_ATTEMPTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.SERVICES_UNAVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.CREATE_BRANCH_LINK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.LOCAL_NO_PERSISTENT_NOTE_FOUND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.WORKOUT_NOT_FOUND.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.MERGE_EXERCISES_DIFFERENT_TYPE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.ADD_EXERCISE_EXERCISES_NOT_FOUND.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.UNAUTHORIZED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.UNSUPPORTED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.FORGOT_PASSWORD_NETWORK.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.SAVE_WORKOUT_BEFORE_SHARE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.SHARE_WORKOUT_OLD_API.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.FETCH_WORKOUT_ERROR.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.COULD_NOT_FIND_WORKOUT.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.FETCH_WORKOUT_NETWORK.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.LOG_IN.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.SIGN_UP_DUPLICATE_USERNAME.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.SIGN_UP_DUPLICATE_EMAIL.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.FACEBOOK_GRAPH_REQUEST.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorCode.PURCHASE_ATTACHED_TO_OTHER_USER.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned only after every entry has been attempted.
        $SwitchMap$unnamed$ErrorType = mapping;
    }
}
