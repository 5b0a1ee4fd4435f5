/*
 * Records which edits were made to a routine: flags for order, set count, superset order, tag and
 * value changes, plus counts of added and deleted exercises. Every field defaults to "no change",
 * and hasChanges reports whether any field differs from that. The class is Parcelable, so it can
 * be passed between Android components in a Parcel.
 */
package io.sydarix.strong.common.enums

import android.os.Parcel
import android.os.Parcelable

data class RoutineChangedStatus(val hasChangedOrder: Boolean = false,
                                val addedExercises: Int = 0,
                                val deletedExercises: Int = 0,
                                val hasIncreasedSetCount: Boolean = false,
                                val hasDecreasedSetCount: Boolean = false,
                                val hasChangedSuperSetOrder: Boolean = false,
                                val hasChangedTags: Boolean = false,
                                val hasChangedValue: Boolean = false) : Parcelable {

    /**
     * Counts only matter when above zero, so a negative count reads as no change; for example,
     * addedExercises = 0 and deletedExercises = 2 gives true.
     */
    fun hasChanges() : Boolean = hasChangedOrder || addedExercises > 0 || deletedExercises > 0 || hasIncreasedSetCount || hasDecreasedSetCount || hasChangedSuperSetOrder || hasChangedTags || hasChangedValue

    /**
     * Fields are read in exactly the order writeToParcel writes them, with one byte per Boolean
     * and an Int per count; any non-zero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()) {
    }

    /**
     * Booleans are stored as bytes 1 or 0. Reordering these writes without matching the Parcel
     * constructor would load values into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (hasChangedOrder) 1 else 0)
        parcel.writeInt(addedExercises)
        parcel.writeInt(deletedExercises)
        parcel.writeByte(if (hasIncreasedSetCount) 1 else 0)
        parcel.writeByte(if (hasDecreasedSetCount) 1 else 0)
        parcel.writeByte(if (hasChangedSuperSetOrder) 1 else 0)
        parcel.writeByte(if (hasChangedTags) 1 else 0)
        parcel.writeByte(if (hasChangedValue) 1 else 0)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR when unmarshalling, which is why the companion
     * carries this name.
     */
    companion object CREATOR : Parcelable.Creator<RoutineChangedStatus> {
        override fun createFromParcel(parcel: Parcel): RoutineChangedStatus {
            return RoutineChangedStatus(parcel)
        }

        /**
         * Slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<RoutineChangedStatus?> {
            return arrayOfNulls(size)
        }
    }
}
