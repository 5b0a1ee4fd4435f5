// Stand-in for krdb (renamed Realm Kotlin, not served here): the data of one realm_value_t.
package io.github.xilinjia.krdb.internal.interop;

final class Val {
    static final int NULL = 0, INT = 1, BOOL = 2, STRING = 3, BINARY = 4, TIMESTAMP = 5, FLOAT = 6, DOUBLE = 7,
            DECIMAL128 = 8, OBJECT_ID = 9, LINK = 10, UUID = 11, LIST = 12, DICTIONARY = 13;

    int type;
    long integer;
    boolean bool;
    String string;
    byte[] bytes; // binary, object id, uuid
    long seconds;
    int nanos;
    float fnum;
    double dnum;
    long low, high; // decimal128
    long linkTable, linkKey;

    void copyFrom(Val o) {
        type = o.type; integer = o.integer; bool = o.bool; string = o.string; bytes = o.bytes; seconds = o.seconds;
        nanos = o.nanos; fnum = o.fnum; dnum = o.dnum; low = o.low; high = o.high; linkTable = o.linkTable; linkKey = o.linkKey;
    }
}
