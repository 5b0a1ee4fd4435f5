/*
 * Adapts a LambdaDispatcher2 to CallbackAdapterBase by passing each handled envelope straight to
 * it.
 */
package unnamed;

public final class CallbackAdapter2 extends CallbackAdapterBase {
    public final LambdaDispatcher2 callback;

    public CallbackAdapter2(LambdaDispatcher2 lambdaDispatcher2) {
        this.callback = lambdaDispatcher2;
    }

    @Override
    public final void handle(Envelope value) {
        callback.invoke(value);
    }
}
