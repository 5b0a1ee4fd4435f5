/*
 * Nine counts and flags that say how a finished workout differs from its routine, made Parcelable
 * so they can travel as a dialog argument. writeToParcel writes the five Ints and then the four
 * Booleans, and CREATOR reads them back in that exact order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * How a finished workout differs from the routine it was started from. Passed to the update
 * dialog as a parcelable argument.
 */
data class ExerciseStatus(
    val addedExercises: Int,
    val removedExercises: Int,
    val addedSets: Int,
    val removedSets: Int,
    val changedSets: Int,
    val exercisesReordered: Boolean,
    val notesChanged: Boolean,
    val setTypesChanged: Boolean,
    val restTimersChanged: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(addedExercises)
        dest.writeInt(removedExercises)
        dest.writeInt(addedSets)
        dest.writeInt(removedSets)
        dest.writeInt(changedSets)
        // Booleans go into the parcel as Ints, 1 or 0; createFromParcel treats any nonzero value
        // as true.
        dest.writeInt(if (exercisesReordered) 1 else 0)
        dest.writeInt(if (notesChanged) 1 else 0)
        dest.writeInt(if (setTypesChanged) 1 else 0)
        dest.writeInt(if (restTimersChanged) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExerciseStatus> {
            // Reads follow the write order. If one side were reordered, swapping addedSets and
            // removedSets for example, the numbers would land silently in the wrong fields.
            override fun createFromParcel(source: Parcel) = ExerciseStatus(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<ExerciseStatus>(size)
        }
    }
}
