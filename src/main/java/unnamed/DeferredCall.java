/*
 * Deferred invocation that captures a request, callback, index, count and options. On invoke it
 * forwards them to the handler reached through the owner's host target, and passes the handler's
 * return value through ResultUtils.wrapResult.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredCall implements Function0 {
    public final byte     kind;
    public final CallOwner    owner;
    public final StateStack request;
    public final CallPayload     callback;
    public final int    index;
    public final int    count;
    public final CallOptions     options;

    public DeferredCall(final CallOwner owner, final StateStack request, final CallPayload callback, final int index, final int count, final CallOptions options, final byte kind) {
        this.kind = kind;
        this.owner      = owner;
        this.request    = request;
        this.callback   = callback;
        this.index      = index;
        this.count      = count;
        this.options    = options;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.kind;

        final CallOwner owner  = this.owner;

        // Kind 0 calls call, and every other kind calls callVariant. The handler is looked up at
        // invoke time, so a target that is not a TargetHolder, or a handler that is not a
        // CallHandler, fails with ClassCastException.
        return switch (kind) {
            case 0  -> ResultUtils.wrapResult(((CallHandler) ((TargetHolder) owner.host.target).handler).call(this.request, this.callback, this.index, this.count, this.options));
            default -> ResultUtils.wrapResult(((CallHandler) ((TargetHolder) owner.host.target).handler).callVariant(this.request, this.callback, this.index, this.count, this.options));
        };
    }
}
