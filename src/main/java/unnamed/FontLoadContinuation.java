/*
 * Saves the resumed result and label for a suspended font load that re-enters
 * FontHolder.loadSuspending.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FontLoadContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, and the call passes this continuation back in with a
        // null first argument.
        this.labelState |= Integer.MIN_VALUE;
        return FontHolder.loadSuspending(null, this);
    }

    public FontLoadContinuation(Continuation continuation2) {
        super(continuation2);
    }
}
