/*
 * Wraps one tf1 value as an ic0 whose a() always reports 20; equality, hash code and text form are
 * all derived from that single value.
 */
package unnamed;

public final class BsonDecimal128 extends ic0 {

    public static final u80 Companion = new u80();

    private static final int BYTES = 20;

    public final tf1 value;

    // Reads of tf1.c only force class initialization
    static {
        z88 unused1 = tf1.c;
        z88 unused2 = tf1.c;
        z88 unused3 = tf1.c;
        z88 unused4 = tf1.c;
        z88 unused5 = tf1.c;
        z88 unused6 = tf1.c;
        z88 unused7 = tf1.c;
    }

    public BsonDecimal128(tf1 value) {
        this.value = value;
    }

    @Override
    public final int a() {
        return BYTES;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Classes are matched through dj6.a.b instead of instanceof. A null argument returns false
        // before getClass is ever called on it.
        if (obj == null || !dj6.a.b(BsonDecimal128.class).equals(dj6.a.b(obj.getClass())))
            return false;
        BsonDecimal128 other = (BsonDecimal128) obj;
        return kn3.h(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "BsonDecimal128(value=" + this.value + ")";
    }
}
