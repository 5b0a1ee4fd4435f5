package unnamed

/** A class of the store's schema as the store reports it back. */
class NativeClassData(name: String, primaryKey: String, propertyCount: Long, computedPropertyCount: Long, key: Long, flags: Int) :
    ClassSpec(name, primaryKey, propertyCount, computedPropertyCount, key, flags)
