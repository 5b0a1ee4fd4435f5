/*
 * Reads one acceleration axis, chosen by the variant byte, and records it with the listener.
 */
package unnamed

class SensorSampleCollector(private val sampler: SampleSource, private val readings: SensorReading, private val listener: KeyframeSpec, private val variant: Byte) {
    suspend fun collect() {
        // 0 picks X and 1 picks Y; any other byte, such as 2 or -1, picks Z.
        val value = when (variant) {
            0.toByte() -> readings.accelX
            1.toByte() -> readings.accelY
            else -> readings.accelZ
        }
        sampler.record(value, listener)
    }
}
