/*
 * Completes the delegate future of a linked CompleterFuture once, with either a value or an
 * exception, and then drops its references. finalize handles an instance that is collected without
 * ever having done so.
 */
package unnamed;

public final class FutureCompleter {
    public Object tag;
    public CompleterFuture completer = null;
    public ValueFuture pendingCallback = null;
    public boolean valueSet = false;

    public final void setValue(Object obj) {
        // valueSet is set before any check, so even without a completer finalize will not complete
        // pendingCallback.
        this.valueSet = true;
        CompleterFuture completerFuture = this.completer;
        if (completerFuture == null) {
            return;
        }
        DelegateFuture delegate = completerFuture.delegate;
        // Null is replaced by a sentinel because the compare-and-set treats a null value as not
        // yet completed. If the swap fails, the future was already done and the fields are kept.
        Object value = obj == null ? ResolvableFutureBase.NULL_VALUE : obj;
        if (!ResolvableFutureBase.ATOMIC_HELPER.casValue(delegate, null, value)) {
            return;
        }
        ResolvableFutureBase.complete(delegate);
        this.tag = null;
        this.completer = null;
        this.pendingCallback = null;
    }

    public final void setException(Throwable th) {
        this.valueSet = true;
        CompleterFuture completerFuture = this.completer;
        if (completerFuture == null || !completerFuture.delegate.setException(th)) {
            return;
        }
        this.tag = null;
        this.completer = null;
        this.pendingCallback = null;
    }

    @Override
    public final void finalize() {
        CompleterFuture completerFuture = this.completer;
        if (completerFuture != null) {
            ResolvableFutureBase future = completerFuture.delegate;
            if (!future.isDone()) {
                future.setException(new CompleterCollectedException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag));
            }
        }
        if (this.valueSet) {
            return;
        }
        ValueFuture valueFuture = this.pendingCallback;
        if (valueFuture != null) {
            valueFuture.complete(null);
        }
    }
}
