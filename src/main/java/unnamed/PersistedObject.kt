package unnamed

/** A model class whose objects are stored on their own. */
interface PersistedObject : BaseObject
