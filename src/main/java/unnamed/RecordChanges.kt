package unnamed

/** One save of the records edit screen: the records deleted and the records edited. */
class RecordChanges(@JvmField val deleted: List<Any>, @JvmField val edited: List<Any>)
