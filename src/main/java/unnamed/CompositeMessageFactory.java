/*
 * Answers schema lookups by delegating to the first entry of factories that reports support for
 * the class, so array order sets priority when several factories match.
 */
package unnamed;

public final class CompositeMessageFactory implements ProtoSchemaFactory {
    public ProtoSchemaFactory[] factories;

    @Override
    public MessageInfo messageInfoFor(final Class clazz) {
        // factories must be assigned before either method runs; a null array throws
        // NullPointerException.
        for (final ProtoSchemaFactory messageFactory: this.factories) {
            if (messageFactory.isSupported(clazz)) {
                return messageFactory.messageInfoFor(clazz);
            }
        }
        // Reached only when no factory supports the class; null is returned if Errors.fail
        // returns.
        Errors.fail("No factory is available for message type: " + clazz.getName());
        return null;
    }

    @Override
    public boolean isSupported(final Class clazz) {
        final ProtoSchemaFactory[] factories = this.factories;
        for (int length = factories.length, i = 0; i < length; ++i) {
            if (factories[i].isSupported(clazz)) {
                return true;
            }
        }
        return false;
    }
}
