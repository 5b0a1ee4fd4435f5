package unnamed;

import kotlin.jvm.functions.Function2;

public final class IntMinFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    /**
     * Reference to min(II)I; both arguments must be Numbers and are narrowed to int.
     */
    public static final IntMinFunction INSTANCE = new IntMinFunction(2, CursorUtils.class, "min", "min(II)I", 1);

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Longs outside int range wrap before comparing, e.g. 4294967297L becomes 1.
        // Both arguments go through intValue, so 2.9 and 3 compare as 2 and 3.
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }

    public IntMinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
