// Stand-in for R8-renamed internals of protobuf-lite (glance's shaded copy) that merged program code reads (not served under this name).
package unnamed;

/** Asks its providers in order; the first that supports a type answers for it. */
public final class CompositeInfoProvider implements MessageInfoProvider {
    public MessageInfoProvider[] providers;

    @Override
    public boolean isSupported(Class<?> messageType) {
        for (MessageInfoProvider provider : providers) {
            if (provider.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MessageInfo messageInfoFor(Class<?> messageType) {
        for (MessageInfoProvider provider : providers) {
            if (provider.isSupported(messageType)) {
                return provider.messageInfoFor(messageType);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
