package unnamed

/** One wear data item as LoaderManagerImpl.fetchDataItems returns it: its payload and its path. */
class KeyValue(@JvmField val data: ByteArray, @JvmField val path: String)
