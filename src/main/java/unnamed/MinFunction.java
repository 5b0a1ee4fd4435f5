/*
 * Kotlin function reference to CursorUtils.min(II)I, exposed as a Function2 singleton.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MinFunction extends FunctionReferenceImpl implements Function2
{
    public static final MinFunction INSTANCE;

    static {
        INSTANCE = new MinFunction(2, CursorUtils.class, "min", "min(II)I", 1);
    }

    public MinFunction(int i, Class clazz, String s, String s1, int i1)
    {
        super(i, clazz, s, s1, i1);
    }

    public final Object invoke(Object obj, Object obj1)
    {
        // Both arguments are narrowed with intValue, so 3.7 and 5L compare as 3 and 5 and return
        // 3.
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) obj1).intValue()));
    }
}
