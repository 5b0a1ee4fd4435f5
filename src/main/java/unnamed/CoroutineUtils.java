package unnamed;

import io.sydarix.data.workouts.CellSetRealm;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.collections.SetsKt;
import kotlin.math.MathKt;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** Throws the exception of a failed result; a successful result passes. */
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The raw form of a failed result, as invokeSuspend receives it. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static Set minus(Set set, Iterable elements) {
        return SetsKt.minus(set, elements);
    }

    public static CellSet toCellSet(CellSetRealm cellSetRealm) {
        return MiscUtilKt.toCellSetDefault(cellSetRealm);
    }
}
