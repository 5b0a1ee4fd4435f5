/*
 * Sealed base class; Record extends it as a row of the records list.
 */
package io.sydarix.strong.main.exercises.records_detail

sealed class ExerciseRecordsDetailClass
