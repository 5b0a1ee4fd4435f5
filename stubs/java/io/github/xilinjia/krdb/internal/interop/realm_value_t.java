// Stand-in for krdb (renamed Realm Kotlin, not served here): a value passed to and from the
// in-memory store. a / swigCPtr is the handle, b whether this wrapper owns it.
package io.github.xilinjia.krdb.internal.interop;

public class realm_value_t {
    public long a;
    public long swigCPtr;
    public boolean b;

    public realm_value_t(long ptr, boolean own) {
        a = swigCPtr = ptr;
        b = own;
        if (own) MemStore.freeWith(this, ptr);
    }

    public realm_value_t() {
        this(realmcJNI.new_realm_value_t(), true);
    }

    public static long b(realm_value_t v) {
        return v == null ? 0L : v.a;
    }

    private Val v() {
        return MemStore.val(a);
    }

    public void setType(int type) { v().type = type; }
    public int getType() { return v().type; }
    /**
     * Each setter here also sets the value's type, and setString(null) makes the value null; in
     * Realm's generated struct a setter fills only its own field, and the type is set apart with
     * setType.
     */
    public void setInteger(long x) { Val v = v(); v.type = Val.INT; v.integer = x; }
    public long getInteger() { return v().integer; }
    public void set_boolean(boolean x) { Val v = v(); v.type = Val.BOOL; v.bool = x; }
    public boolean get_boolean() { return v().bool; }
    public void setString(String x) { Val v = v(); v.type = x == null ? Val.NULL : Val.STRING; v.string = x; }
    public String getString() { return v().string; }
    public void setBinary(byte[] x) { Val v = v(); v.type = Val.BINARY; v.bytes = x; }
    public byte[] getBinary() { return v().bytes; }
    public void setTimestamp(long seconds, int nanos) { Val v = v(); v.type = Val.TIMESTAMP; v.seconds = seconds; v.nanos = nanos; }
    public long getTimestampSeconds() { return v().seconds; }
    public int getTimestampNanoseconds() { return v().nanos; }
    public void setFnum(float x) { Val v = v(); v.type = Val.FLOAT; v.fnum = x; }
    public float getFnum() { return v().fnum; }
    public void setDnum(double x) { Val v = v(); v.type = Val.DOUBLE; v.dnum = x; }
    public double getDnum() { return v().dnum; }
    public void setDecimal128(long low, long high) { Val v = v(); v.type = Val.DECIMAL128; v.low = low; v.high = high; }
    public long getDecimal128Low() { return v().low; }
    public long getDecimal128High() { return v().high; }
    public void setObjectId(byte[] x) { Val v = v(); v.type = Val.OBJECT_ID; v.bytes = x; }
    public byte[] getObjectId() { return v().bytes; }
    public void setUuid(byte[] x) { Val v = v(); v.type = Val.UUID; v.bytes = x; }
    public byte[] getUuid() { return v().bytes; }
    public void setLink(long targetTable, long target) { Val v = v(); v.type = Val.LINK; v.linkTable = targetTable; v.linkKey = target; }
    public long getLinkTargetTable() { return v().linkTable; }
    public long getLinkTarget() { return v().linkKey; }

    public synchronized void delete() {
        if (b && a != 0) MemStore.remove(a);
        b = false;
        a = swigCPtr = 0;
    }
}
