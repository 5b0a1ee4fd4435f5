/*
 * Models a routine whose first workout acts as its template, supplying its name and set-group
 * summary; an empty workout list marks a free workout, and equality and hashing rest on uniqueId
 * alone.
 */
package io.sydarix.strong.data.models.strong

import java.util.ArrayList
import java.util.Date

data class StrongRoutine(
    var uniqueId: String?,
    var objectId: String?,
    var user: StrongUser?,
    var isHidden: Boolean,
    var isArchived: Boolean,
    var isGlobal: Boolean,
    var index: Int,
    var lastChangedData: Date?,
    var workouts: List<StrongWorkout>,
    var hasLocalChanges: Boolean,
    var inProgress: Boolean,
    var lastPerformedDate: String?
)
{
    /**
     * A fresh empty ArrayList makes a default-built routine count as a free workout.
     */
    constructor() : this(
        null, null, null, false, false, false,
        0, null, ArrayList(), false, false, null,
    )

    fun isFreeWorkout(): Boolean
    {
        return workouts.isEmpty()
    }

    /**
     * Null when there are no workouts; the name and summary getters then fall back to an empty
     * string.
     */
    fun getTemplateWorkout(): StrongWorkout?
    {
        return workouts.getOrNull(0)
    }

    fun getSetGroupsSummary(): String
    {
        val templateWorkout = getTemplateWorkout()
        val setGroupSummary = templateWorkout?.setGroupSummary

        return setGroupSummary ?: ""
    }

    fun getName(): String
    {
        val templateWorkout = getTemplateWorkout()
        val name = templateWorkout?.name

        return name ?: ""
    }

    override fun equals(other: Any?): Boolean {
        return when (other)
        {
            is StrongRoutine -> other.uniqueId.equals(uniqueId)
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = 17
        // A null uniqueId hashes to 0, giving 31 * 17 + 0 = 527.
        result = 31 * result + uniqueId.hashCode()
        return result
    }

}
