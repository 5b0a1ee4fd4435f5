package unnamed

/** A point in time: seconds since the epoch and the nanoseconds of that second. */
interface DateHolder {
    val epochSeconds: Long
    val nanosecondsOfSecond: Int
}
