package unnamed

class CollectorWrapper(val inner: DataStream, val state: Byte) : DataStream {
    override suspend fun collect(collector: DataCollector) {
        // Each state picks a fixed wrapper mode; every unknown state shares the last one.
        val wrapped = when (state) {
            0.toByte() -> SequenceWrapper(collector, 0)
            1.toByte() -> SequenceWrapper(collector, 1)
            2.toByte() -> SequenceWrapper(collector, 3)
            else -> SequenceWrapper(collector, 5)
        }
        inner.collect(wrapped)
    }
}
