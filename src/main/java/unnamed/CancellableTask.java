/*
 * Runs a supplier once and hands its outcome to a FutureCompleter, unless a shared cancel flag is
 * already set. The flag is read only at the start of run, so a cancel after that point stops
 * neither the supplier nor the completion.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class CancellableTask implements Runnable {
    public final byte kind;
    public final AtomicBoolean $cancelled;
    public final FutureCompleter $callback;
    public final Function0 $supplier;

    public CancellableTask(AtomicBoolean atomicBoolean, FutureCompleter futureCompleter, Function0 function0, byte b) {
        this.kind = b;
        this.$cancelled = atomicBoolean;
        this.$callback = futureCompleter;
        this.$supplier = function0;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // When the flag is set, nothing happens and this task leaves the completer
                // untouched.
                if (!this.$cancelled.get()) {
                    try {
                        this.$callback.setValue(this.$supplier.invoke());
                        break;
                    } catch (Throwable th) {
                        // This is also reached if setValue itself throws, so the completer can get
                        // setException after a failed setValue.
                        this.$callback.setException(th);
                    }
                }
                break;
            // Every kind other than 0 behaves exactly like kind 0.
            default:
                if (!this.$cancelled.get()) {
                    try {
                        this.$callback.setValue(this.$supplier.invoke());
                        break;
                    } catch (Throwable th2) {
                        this.$callback.setException(th2);
                    }
                }
                break;
        }
    }
}
