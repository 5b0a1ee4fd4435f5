package io.sydarix.strong.common.calendar.domain

/**
 * A calendar entry: the color of its dot, its time and the object it stands for (a workout).
 */
class Event(val color: Int, val timeInMillis: Long, val data: Any?)
