/*
 * Defers one message to the owner's handler: run casts owner.handler to MessageHandler and passes
 * it the stored kind and payload. The kind is narrowed to a byte, so values above 127 wrap.
 */
package unnamed;

public final class RunnableTask implements Runnable {
    public final HandlerHost owner;
    public final Object payload;
    public final byte kind;

    public RunnableTask(HandlerHost owner, int taskKind, Object payload) {
        this.owner = owner;
        this.kind = (byte) taskKind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        MessageHandler handler = (MessageHandler) owner.handler;
        handler.handle(kind, this.payload);
    }
}
