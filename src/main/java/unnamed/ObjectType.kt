package unnamed

/** How objects of a model class are stored: on their own, or only inside a parent object. */
enum class ObjectType {
    STANDARD,
    EMBEDDED,
    ASYMMETRIC
}
