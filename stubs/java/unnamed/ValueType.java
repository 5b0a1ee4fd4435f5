// Stand-in for R8-renamed internals of krdb (Realm Kotlin, not served here): the value types of the
// store's C API (realm_value_type_e), each with its native code.
package unnamed;

public enum ValueType {
    NULL(0), INT(1), BOOL(2), STRING(3), BINARY(4), TIMESTAMP(5), FLOAT(6), DOUBLE(7), DECIMAL128(8),
    OBJECT_ID(9), LINK(10), UUID(11), LIST(12), DICTIONARY(13);

    public final int code;

    ValueType(int code) {
        this.code = code;
    }
}
