package unnamed

/** The type of the values of a property, as the public schema names it. */
enum class RealmValueType {
    INT,
    BOOL,
    STRING,
    BINARY,
    ANY,
    TIMESTAMP,
    FLOAT,
    DOUBLE,
    OBJECT,
    DECIMAL128,
    OBJECT_ID,
    UUID
}
