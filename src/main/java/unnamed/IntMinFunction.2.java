package unnamed;

import kotlin.jvm.functions.Function2;

public final class IntMinFunction extends xy2 implements Function2 {
    public static final IntMinFunction INSTANCE = new IntMinFunction(2, CursorUtils.class, "min", "min(II)I", 1);

    public IntMinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Both arguments go through intValue, so 2.9 and 3 compare as 2 and 3.
        return Math.min(((Number) obj).intValue(), ((Number) obj2).intValue());
    }
}
