// Stand-in for R8-renamed internals of protobuf-lite (glance's shaded copy) that merged program code reads (not served under this name).
package unnamed;

/** A provider that supports no message type (the generated-message one is not served here). */
public final class BuiltInInfoFactory implements MessageInfoProvider {
    public static final BuiltInInfoFactory INSTANCE = new BuiltInInfoFactory((byte) 0);
    public final byte kind;

    public BuiltInInfoFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class<?> messageType) {
        return false;
    }

    @Override
    public MessageInfo messageInfoFor(Class<?> messageType) {
        throw new IllegalStateException("This should never be called.");
    }
}
