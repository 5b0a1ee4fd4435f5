package unnamed;

import java.io.Closeable;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

/** Small helpers of the Kotlin runtime the app's code calls by this name. */
public final class KotlinHelpers {

    /** value in unit as whole milliseconds, kept within the range a duration holds. */
    public static long scaleTo(long value, DurationUnit unit) {
        long millis = DurationUnitKt.convertDurationUnitOverflow(value, unit, DurationUnit.MILLISECONDS);
        return RangesKt.coerceIn(millis, -4611686018427387903L, 4611686018427387903L);
    }

    /** Throws the exception a coroutine was resumed with; a successful result passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The raw form of a failed result, as invokeSuspend receives it. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** kotlin-reflect's type normalization (AppUtils3.toTypeArguments): its internals aren't served. */
    public static TypeRef normalizeType(TypeRef type, TypeRef original, boolean keepFlexible) {
        throw new UnsupportedOperationException("kotlin-reflect internal");
    }
}
