package unnamed

/** A model class whose objects are stored only inside a parent object, as some models name it. */
interface EmbeddedRealmObject : EmbeddedObject
