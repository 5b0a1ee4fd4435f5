package unnamed

/** The text of a model object: its class and stored object, or that it is unmanaged. */
fun realmObjectToString(obj: Any): String = RealmObjectFactory.realmToString(obj)
