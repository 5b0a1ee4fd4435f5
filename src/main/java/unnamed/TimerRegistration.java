/*
 * A three-argument function object bound to SaveRequest's register and shared through INSTANCE.
 * When the request delay is zero or negative, invoke completes at once by setting the saver's
 * result to Unit. Otherwise it schedules a runnable after that many milliseconds through the delay
 * obtained for the saver's context, and stores the returned handle in the saver's disposable.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TimerRegistration extends FunctionRef implements Function3 {
    public static final TimerRegistration INSTANCE;

    public TimerRegistration(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final SaveRequest request = (SaveRequest)p1;
        final ProgressSaver saver = (ProgressSaver)p2;
        final long a = request.delayMillis;
        if (a <= 0L) {
            saver.result = Unit.INSTANCE;
        }
        else {
            final DispatchRunnable2 runnable = new DispatchRunnable2(saver, request, (byte)23);
            final ExecutionContext s = saver.context;
            saver.disposable = AbstractTextViewCompat.getDelay(s).scheduleTimeout(a, runnable, s);
        }
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new TimerRegistration(3, SaveRequest.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);
    }
}
