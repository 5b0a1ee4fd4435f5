/*
 * Holds one set's actual and expected reps, kilograms, meters and seconds, plus group, tag and
 * type codes, a check flag and record text.
 */
package io.sydarix.strong.data.models.strong

data class StrongExerciseSet(
    var id: String,
    var setNumber: Int,
    var reps: Int?,
    var expectedReps: Int?,
    var kilograms: Double?,
    var expectedKilograms: Double?,
    var meters: Double?,
    var expectedMeters: Double?,
    var seconds: Int?,
    var expectedSeconds: Int?,
    var setGroup: StrongSetGroup?,
    var tagsValue: Int,
    var isChecked: Boolean,
    var exerciseTypeValue: Int,
    var personalRecords: String?
) {
    /**
     * Builds a blank set: empty id, zero counts, unchecked, and every nullable field null.
     */
    constructor() : this(
        "", 0, null, null,  null, null, null, null,
        null, null, null, 0,false, 0,
        null
    )
}
