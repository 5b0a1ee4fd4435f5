package unnamed

/** A model object that keeps a reference to its stored object. */
interface RealmObjectRef : BaseObject, ManagedObjectWrapper
