package io.sydarix.strong.main.exercises.records_detail

/**
 * One header row: type is the record type's display name, shown above that type's Record rows.
 */
data class Type(val type: String) : ExerciseRecordsDetailClass()
