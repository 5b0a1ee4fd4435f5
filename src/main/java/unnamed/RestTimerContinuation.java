/*
 * Holds the suspension state of RestTimerService.waitUntil, with scope, deadline and baseTime as
 * fields that persist between suspensions. On resume it stores the result, sets the top bit of
 * suspendState and calls waitUntil again with null, 0L and itself.
 */
package unnamed;

import io.sydarix.strong.ui.log_workout.RestTimerService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RestTimerContinuation extends ContinuationImpl {
    public Object result;
    public int suspendState;
    public final RestTimerService service;
    public TimerScope scope;
    public long deadline;
    public long baseTime;

    public RestTimerContinuation(RestTimerService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        suspendState |= 0x80000000;
        int i = RestTimerService.DEFAULT_FLAGS;
        return service.waitUntil(null, 0L, this);
    }
}
