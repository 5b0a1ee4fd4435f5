/*
 * Delivers a result to the stored listener at most once: after the first dispatch the listener is
 * cleared, so later results are dropped.
 */
package unnamed;

public abstract class CallbackHolder2 extends CallbackBase {
    public ResultListener callback;

    public CallbackHolder2(ResultListener resultListener) {
        this.callback = resultListener;
    }

    public final void dispatchResult(ApiResultHolder apiResultHolder) {
        ResultListener listener = this.callback;
        if (listener != null) {
            listener.onResult(apiResultHolder);
            this.callback = null;
        }
    }
}
