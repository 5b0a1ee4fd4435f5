/*
 * One record row: the formatted value text and the set group's completion date.
 */
package io.sydarix.strong.main.exercises.records_detail

import java.util.Date

data class Record(val record: String, val date: Date) : ExerciseRecordsDetailClass()
