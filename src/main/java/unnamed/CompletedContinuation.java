/*
 * Holds the outcome of a resumed coroutine continuation together with its cancel handler,
 * cancellation callback, idempotent-resume token and cancellation cause. The fields are final and
 * equality, hashing and text form cover all five. A mask-taking constructor and a static copy
 * helper build instances in which some arguments fall back to other values.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CancelHandler;

public final class CompletedContinuation {
    public final Object result;
    public final CancelHandler cancelHandler;
    public final Function3 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    // Bits in the mask mark the arguments that take their default value.
    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function3 onCancellation, Throwable cancelCause, int mask) {
        // Bit 2 nulls cancelHandler, bit 4 nulls onCancellation and bit 0x10 nulls cancelCause,
        // while idempotentResume is null whatever the mask. For example, mask 0x14 keeps
        // cancelHandler but drops onCancellation and cancelCause.
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, null, (mask & 0x10) != 0 ? null : cancelCause);
    }

    /**
     * Here a set bit keeps the source's value instead: bit 2 keeps source.cancelHandler and bit
     * 0x10 keeps source.cancelCause, and otherwise the given arguments replace them. result,
     * onCancellation and idempotentResume are always taken from source.
     */
    public static CompletedContinuation copy(CompletedContinuation source, CancelHandler cancelHandler, Throwable cancelCause, int mask) {
        Object result = source.result;
        CancelHandler newCancelHandler = (mask & 2) != 0 ? source.cancelHandler : cancelHandler;
        Function3 onCancellation = source.onCancellation;
        Object idempotentResume = source.idempotentResume;
        Throwable newCancelCause = (mask & 0x10) != 0 ? source.cancelCause : cancelCause;
        return new CompletedContinuation(result, newCancelHandler, onCancellation, idempotentResume, newCancelCause);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation other = (CompletedContinuation) o;
        if (!Objects2.areEqual(result, other.result)) {
            return false;
        }
        if (!Objects2.areEqual(cancelHandler, other.cancelHandler)) {
            return false;
        }
        if (!Objects2.areEqual(onCancellation, other.onCancellation)) {
            return false;
        }
        if (!Objects2.areEqual(idempotentResume, other.idempotentResume)) {
            return false;
        }
        if (!Objects2.areEqual(cancelCause, other.cancelCause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object result = this.result;
        // The hash builds as 31 times the running total plus each field's hash, in declaration
        // order, and a null field adds 0. With all fields null the result is 0.
        int hash = (result == null ? 0 : result.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        int hash1 = (hash + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        Function3 onCancellation = this.onCancellation;
        int hash2 = (hash1 + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentResume = this.idempotentResume;
        int hash3 = (hash2 + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        Throwable cancelCause = this.cancelCause;
        return hash3 + (cancelCause != null ? cancelCause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + result + ", cancelHandler=" + cancelHandler + ", onCancellation=" + onCancellation
                + ", idempotentResume=" + idempotentResume + ", cancelCause=" + cancelCause + ")";
    }

    /**
     * The primary constructor stores every argument exactly as given, nulls included.
     */
    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function3 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }
}
