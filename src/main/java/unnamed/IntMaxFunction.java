package unnamed;

import kotlin.jvm.functions.Function2;

public final class IntMaxFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    /**
     * Reference to max(II)I, IntMinFunction's counterpart; both arguments are narrowed to int.
     */
    public static final IntMaxFunction INSTANCE = new IntMaxFunction(2, CursorUtils.class, "max", "max(II)I", 1);

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Both arguments are narrowed by intValue before they are compared, so 2.9 and 2 give 2.
        return Integer.valueOf(Math.max(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }

    public IntMaxFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
