package unnamed

/** A model object of the store, also the element type of mixed values. */
interface ManagedObject : BaseObject
