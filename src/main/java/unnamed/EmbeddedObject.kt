package unnamed

/** A model class whose objects are stored only inside a parent object. */
interface EmbeddedObject : BaseObject
