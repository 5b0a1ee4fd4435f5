package unnamed

/** What the elements of a list or dictionary property are. */
enum class ElementKind {
    PRIMITIVE,
    REALM_ANY,
    REALM_OBJECT,
    EMBEDDED_OBJECT
}
