/*
 * Builds a constant bn4 map from integral type codes to small integers: byte and char map to 0,
 * short and int to 1, long to 2.
 */
package unnamed;

public abstract class TypeCodes {
    public static final bn4 CODES;

    static {
        bn4 builder = new bn4();
        ByteCode byteCode = ByteCode.INSTANCE;
        Integer zero = 0;
        builder.put(byteCode, zero);
        builder.put(CharCode.INSTANCE, zero);
        ShortCode shortCode = ShortCode.INSTANCE;
        Integer one = 1;
        builder.put(shortCode, one);
        builder.put(IntCode.INSTANCE, one);
        builder.put(LongCode.INSTANCE, 2);
        CODES = builder.b();
    }
}
