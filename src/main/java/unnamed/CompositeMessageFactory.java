package unnamed;

/**
 * Delegates to the first factory, in array order, whose supports accepts the class.
 */
public final class CompositeMessageFactory implements MessageFactory {
    public MessageFactory[] factories;

    @Override
    public Message create(final Class clazz) {
        for (final MessageFactory messageFactory: this.factories) {
            if (messageFactory.supports(clazz)) {
                return messageFactory.create(clazz);
            }
        }
        // Reached when no factory supports the class, including when the array is empty.
        Errors.fail("No factory is available for message type: " + clazz.getName());
        return null;
    }

    @Override
    public boolean supports(final Class clazz) {
        final MessageFactory[] factories = this.factories;
        for (int length = factories.length, i = 0; i < length; ++i) {
            if (factories[i].supports(clazz)) {
                return true;
            }
        }
        return false;
    }
}
