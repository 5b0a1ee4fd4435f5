/*
 * Lists the modes for logging a workout or building a routine, and makes them Parcelable by
 * writing each constant's ordinal. The predicates sort the eight modes into three groups that do
 * not overlap: logging a workout (four), creating a routine (two) and editing (two).
 * isRecoveredWorkout picks out the recovered half of the logging group.
 */
package io.sydarix.strong.common.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum LogWorkoutState  implements Parcelable {
    RECOVERED_FREE_WORKOUT,
    RECOVERED_WORKOUT_FROM_ROUTINE,
    NEW_FREE_WORKOUT,
    NEW_WORKOUT_FROM_ROUTINE,
    NEW_ROUTINE,
    RECOVERED_NEW_ROUTINE,
    EDIT_ROUTINE,
    EDIT_PERFORMED_WORKOUT;

    public static final Creator<LogWorkoutState> CREATOR = new Creator<LogWorkoutState>() {
        @Override
        public LogWorkoutState createFromParcel(Parcel in) {
            // Reads back the ordinal that writeToParcel wrote. Reordering the constants changes
            // what an already parcelled int means, and an int outside 0..7 throws
            // ArrayIndexOutOfBoundsException.
            return LogWorkoutState.values()[in.readInt()];
        }

        @Override
        public LogWorkoutState[] newArray(int size) {
            return new LogWorkoutState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.ordinal());
    }

    public boolean isLoggingWorkout() {
        return this.equals(RECOVERED_FREE_WORKOUT) || this.equals(RECOVERED_WORKOUT_FROM_ROUTINE)
                || this.equals(NEW_FREE_WORKOUT) || this.equals(NEW_WORKOUT_FROM_ROUTINE);
    }

    /**
     * RECOVERED_NEW_ROUTINE is not counted here, because this check covers only the two recovered
     * workout modes.
     */
    public boolean isRecoveredWorkout() {
        return this.equals(RECOVERED_FREE_WORKOUT) || this.equals(RECOVERED_WORKOUT_FROM_ROUTINE);
    }

    public boolean isCreatingNewRoutine() {
        return this.equals(NEW_ROUTINE) || this.equals(RECOVERED_NEW_ROUTINE);
    }

    public boolean isEditing() {
        return this.equals(EDIT_ROUTINE) || this.equals(EDIT_PERFORMED_WORKOUT);
    }

}
