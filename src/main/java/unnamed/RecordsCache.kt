package unnamed

/** The records held on the device for the records edit screen. */
class RecordsCache {
    @JvmField var records: List<Any> = emptyList()

    fun replaceAll(records: List<Any>) {
        this.records = ArrayList(records)
    }
}
