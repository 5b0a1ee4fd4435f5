package unnamed

/**
 * The kind of a model class (STANDARD, EMBEDDED) or of the elements of a collection property
 * (REALM_OBJECT, EMBEDDED_OBJECT, REALM_ANY, PRIMITIVE).
 */
enum class ObjectKind {
    STANDARD,
    EMBEDDED,
    REALM_OBJECT,
    EMBEDDED_OBJECT,
    REALM_ANY,
    PRIMITIVE
}
